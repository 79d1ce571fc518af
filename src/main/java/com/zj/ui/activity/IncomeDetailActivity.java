/*
 * Sets up an income detail screen with two tabs in a ViewPager, one for online business details
 * and one for fee details. Both tabs are IncomeFragment pages that get the same income type from
 * the launching intent and differ only in a boolean flag. The same income type also chooses the
 * toolbar title.
 */
package com.zj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.presenter.IncomeDetailPresenter;
import com.zj.presenter.contract.IncomeDetailContract;
import com.zj.ui.fragment.IncomeFragment;
import com.zj.utils.TabIndicator;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailActivity extends BaseActivity<IncomeDetailPresenter> implements IncomeDetailContract.View {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @Override
    protected IncomeDetailPresenter initPresenter() {
        return new IncomeDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_incomedetail;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        // Defaults to 1 when the extra is absent; 1 and 2 each set their own title, and any other
        // value leaves the title unchanged.
        int income_type = getIntent().getIntExtra("INCOME_TYPE", 1);
        if (income_type == 1) {
            setTitle("收支明细");
        } else if (income_type == 2) {
            setTitle("提现记录");
        }
        List<String> titles = new ArrayList<>();
        titles.add("线上业务明细");
        titles.add("手续费明细");

        List<Fragment> mFragments = new ArrayList<>();
        // The fragment order must match the order of titles: the fragment with true sits under the
        // first title and the one with false under the second.
        mFragments.add(IncomeFragment.newInstance(income_type, true));
        mFragments.add(IncomeFragment.newInstance(income_type, false));

        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With a limit equal to the tab count (2), both fragments stay alive, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // 给 TabLayout 设置下划线
        TabIndicator tabIndicator = new TabIndicator();
        tabIndicator.setIndicatorFix(mActivity, mTabLayout);
    }
}
