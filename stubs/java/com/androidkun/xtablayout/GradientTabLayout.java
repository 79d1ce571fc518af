// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: only the members
// this app calls, written from its callers.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 XTabLayout 相同的标签栏
 */
public class GradientTabLayout extends XTabLayout {

    public GradientTabLayout(Context context) {
        super(context);
    }

    public GradientTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
