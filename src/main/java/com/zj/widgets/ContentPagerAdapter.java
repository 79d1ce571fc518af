/*
 * A FragmentPagerAdapter over a caller-owned list of fragments, with optional titles matched to
 * pages by index. A null fragment list gives zero pages.
 */
package com.zj.widgets;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的页面适配器, 可带每页的标题 (给 TabLayout 用)
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No titles, or fewer titles than pages, falls back to the default title, which is null.
        // For example, three pages with two titles leaves the third page untitled.
        if (mTitles == null || position >= mTitles.size()) {
            return super.getPageTitle(position);
        }
        return mTitles.get(position);
    }
}
