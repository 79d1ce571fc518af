/*
 * A screen built on BaseActivity that supplies its layout id and a presenter wired to itself as
 * the view. In initView it only sets a back toolbar and a title. The tab layout and pager are
 * bound by id but are not set up in this class.
 */
package com.zj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.presenter.WithdrawPresenter;
import com.zj.presenter.contract.WithdrawContract;
import com.zj.youxms.R;

public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw;
    }

    @Override
    protected WithdrawPresenter initPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("提现记录");
    }
}
