/*
 * Lets the user choose an onboarding type before the step flow starts. On its automatic request it
 * asks the presenter for a status, and it hides the micro option card when the answer is "0". Each
 * of three buttons opens SftAuthActivity with its own auth type and forwards the store id, phone
 * and free-store flag received at launch.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.presenter.SftAuthTypePresenter;
import com.zj.presenter.contract.SftAuthTypeContract;
import com.zj.youxms.R;

public class SftAuthTypeActivity extends BaseActivity<SftAuthTypePresenter> implements SftAuthTypeContract.View {
    @BindView(R.id.cv_micro)
    CardView mCvMicro;

    private String mStoreId;
    private boolean mIsFreeStore = false;
    private String mPhone;

    @Override
    protected void autoRequest() {
        mPresenter.getStatus();
    }

    @Override
    public void getStatusSuccess(String status) {
        // Only the exact string "0" hides the card; any other value, including null, shows it.
        if (TextUtils.equals("0", status)) {
            mCvMicro.setVisibility(View.GONE);
        } else {
            mCvMicro.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("商户信息");
        mStoreId = getIntent().getStringExtra("STORE_ID");
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFreeStore = getIntent().getBooleanExtra("SFT_IS_FREE_STORE", false);
    }

    /**
     * The business, person and micro buttons pass auth types 3, 2 and 1. SftAuthActivity later
     * turns these into merchant codes "03", "02" and "01".
     */
    @OnClick({R.id.tv_next_micro, R.id.tv_next_person, R.id.tv_next_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next_business:
                startActivity(new Intent(mActivity, SftAuthActivity.class).putExtra("PHONE", mPhone).putExtra("SFT_AUTH_TYPE", 3)
                        .putExtra("STORE_ID", mStoreId).putExtra("SFT_IS_FREE_STORE", mIsFreeStore));
                break;
            case R.id.tv_next_person:
                startActivity(new Intent(mActivity, SftAuthActivity.class).putExtra("PHONE", mPhone).putExtra("SFT_AUTH_TYPE", 2)
                        .putExtra("STORE_ID", mStoreId).putExtra("SFT_IS_FREE_STORE", mIsFreeStore));
                break;
            case R.id.tv_next_micro:
                startActivity(new Intent(mActivity, SftAuthActivity.class).putExtra("PHONE", mPhone).putExtra("SFT_AUTH_TYPE", 1)
                        .putExtra("STORE_ID", mStoreId).putExtra("SFT_IS_FREE_STORE", mIsFreeStore));
                break;
            default:
        }
    }

    @Override
    protected SftAuthTypePresenter initPresenter() {
        return new SftAuthTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sft_authtype;
    }
}
