/*
 * Hosts two tabs for adding a withdrawal account, one backed by AccountAliFragment and one by
 * AccountBankFragment. The titles and fragments go together into a ContentPagerAdapter, the
 * TabLayout is linked to the ViewPager, and a TabIndicator then adjusts the tab indicator.
 */
package com.zj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.presenter.AddAccountPresenter;
import com.zj.presenter.contract.AddAccountContract;
import com.zj.ui.fragment.AccountAliFragment;
import com.zj.ui.fragment.AccountBankFragment;
import com.zj.utils.TabIndicator;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class AddAccountActivity extends BaseActivity<AddAccountPresenter> implements AddAccountContract.View {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.act_addaccout;
    }

    @Override
    protected AddAccountPresenter initPresenter() {
        return new AddAccountPresenter(this);
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("添加提现账户");

        // The titles are matched to the fragments by position, so this list must stay in the same
        // order as mFragmentList.
        List<String> title = new ArrayList<>();
        title.add("添加支付宝账户");
        title.add("添加银行卡账户");

        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new AccountAliFragment());
        mFragmentList.add(new AccountBankFragment());
        ContentPagerAdapter orderPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(),
                mFragmentList, title);
        mViewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count (2 here) keeps both fragments alive, so input typed on
        // one tab survives switching to the other.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabIndicator tabIndicator = new TabIndicator();
        tabIndicator.setIndicatorFix(mActivity, mTabLayout);
    }
}
