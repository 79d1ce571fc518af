/*
 * Lets the user choose between a personal and an enterprise certificate upload and opens the
 * matching upload screen. The AGAIN flag this screen received is passed on to whichever screen
 * opens.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.YouUpImageTypePresenter;
import com.zj.presenter.contract.YouUpImageTypeContract;
import com.zj.youxms.R;

public class YouUpImageTypeActivity extends BaseActivity<YouUpImageTypePresenter> implements YouUpImageTypeContract.View {

    private boolean mAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_upimage_type;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.upload_certificates));
        Intent intent = getIntent();
        // A missing extra reads as false. The flag is read once here and passed on unchanged on
        // every click.
        mAgain = intent.getBooleanExtra("AGAIN", false);
    }

    @Override
    protected YouUpImageTypePresenter initPresenter() {
        // Assigns mPresenter as well as returning it.
        return mPresenter = new YouUpImageTypePresenter(this);
    }



    @OnClick({R.id.fl_personal, R.id.fl_enterprise})
    public void onViewClicked(View view) {
        // The generated binding sends only the two ids listed in @OnClick, so any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.fl_enterprise:
                Intent intentEnterprise = new Intent(this, YouUpImageEnterpriseActivity.class);
                // Each target receives a marker extra whose key and value are the same string,
                // plus the AGAIN flag.
                intentEnterprise.putExtra("ENTERPRISE", "ENTERPRISE");
                intentEnterprise.putExtra("AGAIN", mAgain);
                startActivity(intentEnterprise);
                break;
            case R.id.fl_personal:
                Intent intentPersonal = new Intent(this, YouUpImagePersonalActivity.class);
                intentPersonal.putExtra("PERSONAL", "PERSONAL");
                intentPersonal.putExtra("AGAIN", mAgain);
                startActivity(intentPersonal);
                break;
        }
    }

}
