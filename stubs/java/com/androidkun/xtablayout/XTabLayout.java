// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: only the members
// this app calls, written from its callers. Built on the support library's TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 按 ViewPager 适配器的页标题显示标签并跟随选择；xTabDisplayNum 为一屏显示的标签数：
 * 标签不多于它时平分宽度，多于它时可横向滚动。
 */
public class XTabLayout extends TabLayout {

    private int mDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        applyDisplayNum();
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        applyDisplayNum();
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyDisplayNum();
    }

    private void applyDisplayNum() {
        if (mDisplayNum <= 0) return;
        if (getTabCount() <= mDisplayNum) {
            if (getTabMode() != MODE_FIXED) setTabMode(MODE_FIXED);
            if (getTabGravity() != GRAVITY_FILL) setTabGravity(GRAVITY_FILL);
        } else if (getTabMode() != MODE_SCROLLABLE) {
            setTabMode(MODE_SCROLLABLE);
        }
    }
}
