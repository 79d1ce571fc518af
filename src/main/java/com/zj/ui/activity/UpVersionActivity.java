/*
 * Shows the version offer the caller selected through intent extras and lets the user pick and buy
 * a plan. initView fills the main and mini sections from the extras; a tap on either button asks
 * the presenter for version configs under a different code, and the presenter answers through
 * getVersionConfigSuccess, which opens a selection dialog. Confirming in the dialog calls
 * buyVersion with the stored shop id, and successBuyVersion returns result code 110 and closes the
 * screen.
 */
package com.zj.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.DataOther;
import com.zj.model.bean.VersionConfigBean;
import com.zj.presenter.UpVersionPresenter;
import com.zj.presenter.contract.UpVersionContract;
import com.zj.ui.dialog.VersionUpdataDialog;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class UpVersionActivity extends BaseActivity<UpVersionPresenter> implements UpVersionContract.View {
    @BindView(R.id.iv_version_image)
    ImageView mIvVersionImage;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_version_but)
    TextView mTvVersionBut;
    @BindView(R.id.tv_version_mini)
    TextView mTvVersionMini;
    @BindView(R.id.ll_mini)
    LinearLayout mLlMini;
    /**
     * Read once in initView and used only when buying; it is 0 if no shopId extra was passed.
     */
    private int mShopId;
    private String mBusinessName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_up_version;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("订购版本");
        int showMini = getIntent().getIntExtra("VERSION_SHOWMINI", 0);
        // Only the value 1 shows the mini section; any other value, including a missing extra,
        // hides it.
        if (showMini == 1) {
            mLlMini.setVisibility(View.VISIBLE);
        } else {
            mLlMini.setVisibility(View.GONE);
        }
        int versionType = getIntent().getIntExtra("VERSION_TYPE", 0);
        mShopId = getIntent().getIntExtra("shopId", 0);
        String versionEndTime = getIntent().getStringExtra("VERSION_END_TIME");
        mBusinessName = getIntent().getStringExtra("BUSINESS_NAME");
        int miniVersion = getIntent().getIntExtra("VERSION_MINI", 0);
        // Any other versionType leaves the image and texts as defined in the layout.
        if (10 == versionType) {//10:营销版-立即开通 20:营销版-立即续费 30:营销试用版-立即续费
            mIvVersionImage.setImageResource(R.drawable.classify580);
            mTvVersion.setText("营销版");
            mTvVersionBut.setText("立即开通");
        } else if (20 == versionType) {
            mIvVersionImage.setImageResource(R.drawable.classify579);
            mTvVersion.setText("营销版");
            mTvVersionBut.setText("立即续费");
        } else if (30 == versionType) {
            mIvVersionImage.setImageResource(R.drawable.classify579);
            mTvVersion.setText("营销试用版");
            mTvVersionBut.setText("立即续费");
        }
        // miniVersion 1 selects the renew text and any other value the open text.
        if (miniVersion == 1) {
            mTvVersionMini.setText("立即续费");
        } else {
            mTvVersionMini.setText("立即开通");
        }

    }

    @Override
    protected UpVersionPresenter initPresenter() {
        return new UpVersionPresenter(this);
    }

    @OnClick({R.id.tv_version_but, R.id.tv_version_mini})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version_but:
                // The two buttons request configs under different codes, 20 and 40, but share the
                // same dialog and purchase flow.
                mPresenter.getVersionConfig(20);
                break;
            case R.id.tv_version_mini:
                mPresenter.getVersionConfig(40);
                break;
        }
    }

    @Override
    public void getVersionConfigSuccess(List<VersionConfigBean> data) {
        // A null or empty result still opens the dialog, just with an empty list.
        ArrayList<VersionConfigBean> versionConfigBeanList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            versionConfigBeanList.addAll(data);
        }
        VersionUpdataDialog versionUpdataDialog = VersionUpdataDialog.newInstance(versionConfigBeanList);
        versionUpdataDialog.setCallback(new VersionUpdataDialog.Callback() {
            @Override
            public void confirm(VersionConfigBean versionConfigBean) {
                // The shop id is sent as text, so a missing extra sends "0".
                mPresenter.buyVersion(String.valueOf(mShopId), versionConfigBean.versionId, versionConfigBean.versionConfigId);
            }

            @Override
            public void cancel() {

            }
        });
        versionUpdataDialog.show(getSupportFragmentManager(), "VersionUpdataDialog");
    }

    @Override
    public void successBuyVersion(DataOther data) {
        showMsg("开通成功");
        // Result code 110 tells the caller a version was bought before this screen closes.
        setResult(110);
        finish();
    }
}
