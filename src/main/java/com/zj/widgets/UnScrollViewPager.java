/*
 * Page swiping is switched off: both touch hooks return false, so a drag never turns the page and
 * pages change only through setCurrentItem.
 */
package com.zj.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手动滑动的 ViewPager, 只能由代码 setCurrentItem 翻页 (进件的分步页面)
 */
public class UnScrollViewPager extends ViewPager {

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets taps still reach the views inside each page.
        return false;
    }
}
