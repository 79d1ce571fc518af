/*
 * Shows wallet balances and opens the withdrawal and detail screens. Balances are requested
 * through MyWalletPresenter in autoRequest and again on every onRestart. getFeeSuccess fills the
 * three text views, while a null bean or a failure puts -- in all three. Income details and
 * withdrawal records share IncomeDetailActivity and are told apart by the INCOME_TYPE extra.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zj.base.BaseActivity;
import com.zj.model.bean.WalletBean;
import com.zj.presenter.MyWalletPresenter;
import com.zj.presenter.contract.MyWalletContract;
import com.zj.youxms.R;

/**
 * 我的钱包：余额（订单分润、手续费收入），提现、收支明细、提现记录、提现账户的入口
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View, View.OnClickListener {

    private TextView mTvTotal;
    private TextView mTvAFee;
    private TextView mTvBFee;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mywallet;
    }

    @Override
    protected MyWalletPresenter initPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("我的钱包");
        mTvTotal = findViewById(R.id.tv_total_fee);
        mTvAFee = findViewById(R.id.tv_a_fee);
        mTvBFee = findViewById(R.id.tv_b_fee);
        findViewById(R.id.ll_mention).setOnClickListener(this);
        findViewById(R.id.ll_income).setOnClickListener(this);
        findViewById(R.id.ll_withdraw).setOnClickListener(this);
        findViewById(R.id.ll_account).setOnClickListener(this);
    }

    @Override
    protected void autoRequest() {
        mPresenter.getFee();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 提现后返回时刷新余额
        mPresenter.getFee();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_mention://提现
                startActivity(new Intent(mActivity, MentionActivity.class));
                break;
            case R.id.ll_income://收支明细
                intent = new Intent(mActivity, IncomeDetailActivity.class);
                // INCOME_TYPE 1 selects the income list, and the withdrawal branch below passes 2
                // to the same screen.
                intent.putExtra("INCOME_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.ll_withdraw://提现记录
                intent = new Intent(mActivity, IncomeDetailActivity.class);
                intent.putExtra("INCOME_TYPE", 2);
                startActivity(intent);
                break;
            case R.id.ll_account://提现账户
                startActivity(new Intent(mActivity, MentionAccountActivity.class));
                break;
        }
    }

    @Override
    public void getFeeSuccess(WalletBean bean) {
        // A null bean is handled as a failure, so its fields are never read.
        if (bean == null) {
            getFeeFailue();
            return;
        }
        // Values are shown as received, with no formatting or currency sign added here.
        mTvTotal.setText(bean.totalFee);
        mTvAFee.setText(bean.aFee);
        mTvBFee.setText(bean.bFee);
    }

    @Override
    public void getFeeFailue() {
        // The placeholder replaces old numbers, so a stale balance does not stay on screen after a
        // failed refresh.
        mTvTotal.setText("--");
        mTvAFee.setText("--");
        mTvBFee.setText("--");
    }
}
