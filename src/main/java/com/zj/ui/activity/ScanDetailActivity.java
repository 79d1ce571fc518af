/*
 * Shows the scanned code and business name, lets the user choose one of two modes by toggling two
 * icons, and asks the presenter to bind the code to the shop. When bindSuccess is called it opens
 * ScanRecordActivity with the shop id under request code 1018, and when that screen returns this
 * one closes itself.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.ScanDetailPresenter;
import com.zj.presenter.contract.ScanDetailContract;
import com.zj.youxms.R;

public class ScanDetailActivity extends BaseActivity<ScanDetailPresenter> implements ScanDetailContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_qrcode)
    TextView mTvCode;
    @BindView(R.id.iv_normal)
    ImageView mIvNormal;
    @BindView(R.id.iv_fast)
    ImageView mIvFast;
    private String mQrCode;
    /**
     * From the "shopId" extra, 0 when absent; sent both in the bind request and to the record
     * screen.
     */
    private int mShopId;

    @Override
    public void bindSuccess() {
        // Request code 1018 is the value onActivityResult checks for to finish this screen.
        startActivityForResult(new Intent(mActivity, ScanRecordActivity.class).putExtra("shopId", mShopId), 1018);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("台卡绑定");
        mShopId = getIntent().getIntExtra("shopId", 0);
        String name = getIntent().getStringExtra("BUSINESS_NAME");
        mQrCode = getIntent().getStringExtra("QR_CODE_RESULT");
        mTvName.setText(name);
        mTvCode.setText(mQrCode);
        // Normal mode starts selected; the click handler always flips both icons together, so
        // exactly one stays selected.
        mIvNormal.setSelected(true);
        mIvFast.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the record screen for any reason closes
        // this screen.
        if (requestCode == 1018) {
            finish();
        }
    }

    @OnClick({R.id.ll_normal, R.id.ll_fast, R.id.tv_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_normal:
                mIvNormal.setSelected(true);
                mIvFast.setSelected(false);
                break;
            case R.id.ll_fast:
                mIvNormal.setSelected(false);
                mIvFast.setSelected(true);
                break;
            case R.id.tv_bind:
                // The mode sent follows the selection: fast selected gives 1, otherwise 2; in the
                // default state (normal selected) the request carries 2.
                mPresenter.bind(mQrCode, mIvFast.isSelected() ? 1 : 2, mShopId);
                break;
        }
    }

    @Override
    protected ScanDetailPresenter initPresenter() {
        return new ScanDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scandetail;
    }
}
