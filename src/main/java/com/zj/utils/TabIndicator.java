/*
 * Turns off full-width indicators on the given TabLayout so each line is only as wide as its tab's
 * text.
 */
package com.zj.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;

/**
 * TabLayout 的指示线: 宽度与标签文字一样宽, 而不是整个标签
 */
public class TabIndicator {

    public void setIndicatorFix(Context context, TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
