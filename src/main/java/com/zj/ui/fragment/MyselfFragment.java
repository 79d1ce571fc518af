/*
 * Shows the signed-in account's profile and routes its menu rows to other screens. autoRequest
 * asks the presenter for account info; the presenter then calls back getAccountInfoSuccess, which
 * fills the text fields and shows the wallet and goods-payment rows only for account type 1.
 * Logout is a two-step flow: the tap opens a confirmation dialog, its right button asks the
 * presenter to log out, and logoutSuccess clears the stored tickets and restarts at the login
 * screen.
 */
package com.zj.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.zj.XmsApp;
import com.zj.base.BaseFragment;
import com.zj.model.bean.AccountInfoBean;
import com.zj.presenter.MySelfPresenter;
import com.zj.presenter.contract.MySelfContract;
import com.zj.ui.activity.GoodsMoneyActivity;
import com.zj.ui.activity.LoginActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.MyWalletActivity;
import com.zj.ui.activity.PerformanceActivity;
import com.zj.ui.activity.ResetPwdActivity;
import com.zj.ui.dialog.CommonDialog;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

public class MyselfFragment extends BaseFragment<MySelfPresenter> implements MySelfContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_versioncode)
    TextView mTvVersion;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.ll_goods_money)
    View mLlGoodsMoney;
    @BindView(R.id.ll_mywallet)
    LinearLayout mLlWallet;

    private CommonDialog mCommonDialog;
    /**
     * Not read in this class.
     */
    private boolean isFirst = true;

    @Override
    protected void autoRequest() {
        mPresenter.getAccountInfo();
    }

    private void showDialog() {
        // The dialog is built once and reused, so its callback is attached only on the first show.
        if (mCommonDialog == null) {
            mCommonDialog = CommonDialog.newInstanceBase("是否确定退出登录?", null);
            mCommonDialog.setCallback(new CommonDialog.Callback() {
                @Override
                public void onClickLeft() {

                }

                @Override
                public void onClickRight() {
                    mPresenter.logout();
                }
            });
        }
        mCommonDialog.show(getFragmentManager(), "CommonDialog");
    }

    @Override
    public void getAccountInfoSuccess(AccountInfoBean bean) {
        if (bean != null) {
            mTvName.setText(bean.name);
            mTvAgent.setText(bean.agentName);
            mTvType.setText(bean.typesStr);
            // The holder_rmb string is used as a format pattern with the wallet amount filled into
            // its placeholder.
            mTvWallet.setText(String.format(getString(R.string.holder_rmb), bean.walletFee));
            mTvPhone.setText(bean.mobile);
            // Only type 1 accounts see the divider, wallet row and goods-payment row. Any other
            // value hides all three with GONE, so they take no space in the layout.
            if (bean.types == 1) {
                mVLine.setVisibility(View.VISIBLE);
                mLlWallet.setVisibility(View.VISIBLE);
                mLlGoodsMoney.setVisibility(View.VISIBLE);
            }else {
                mVLine.setVisibility(View.GONE);
                mLlWallet.setVisibility(View.GONE);
                mLlGoodsMoney.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(mActivity,mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this page switches the host back to its first tab; the null check covers
                // a click that arrives after the fragment has been detached.
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.setCurrentItem(0);
                }
            }
        });
        mTvTitle.setText("我的");
        // The version label is a fixed string and does not come from the package info.
        mTvVersion.setText("V2.3.5");
    }

    @Override
    public void logoutSuccess() {
        // Both tickets are overwritten with empty strings rather than removed, so later reads see
        // an empty value instead of a missing one.
        PreUtil.putString(mActivity, "ticket_a", "");
        PreUtil.putString(mActivity, "ticket_b", "");
        // Every open activity is closed before the login screen starts, so Back cannot return to a
        // signed-in page.
        XmsApp.getInstance().cleanAllActivity();
        Intent it = new Intent(mActivity, LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        mActivity.finish();
    }

    @Override
    public MySelfPresenter initPresenter() {
        return new MySelfPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_myself;
    }


    @OnClick({R.id.ll_performance, R.id.ll_goods_money, R.id.ll_mywallet, R.id.ll_change, R.id.tv_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_performance://业绩
                startActivity(new Intent(mActivity, PerformanceActivity.class));
                break;
            case R.id.ll_goods_money://货款
                startActivity(new Intent(mActivity, GoodsMoneyActivity.class));
                break;
            case R.id.ll_mywallet://我的钱包
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.ll_change://重置密码
                Intent it = new Intent(mActivity, ResetPwdActivity.class);
                // False marks this entry as the change-password case of the shared
                // ResetPwdActivity.
                it.putExtra("IS_RESETPWD",false);
                startActivity(it);
                break;
            case R.id.tv_logout://退出登录
                showDialog();
                break;
            default:
                break;
        }
    }
}
