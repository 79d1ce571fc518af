/*
 * Shows the message from the "SCAN_ERROR_MSG" extra, or a default invalid-code text when that
 * extra is missing or empty, above a fixed image loaded with Glide; no presenter is created.
 */
package com.zj.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.youxms.GlideApp;
import com.zj.youxms.R;

@Deprecated
public class ScanErrorActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    private String mError = "";

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("台卡绑定");
        mError = getIntent().getStringExtra("SCAN_ERROR_MSG");
        // TextUtils.isEmpty is true for both null and "", so either case shows the default text.
        if (!TextUtils.isEmpty(mError))
            mTvInfo.setText(mError);
        else
            mTvInfo.setText("二维码无效，请扫描正确的二维码");
        GlideApp.with((Activity) mActivity).load(R.drawable.empty20).into(mIvIcon);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: this screen makes no requests and only displays.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_scanerror;
    }
}
