/*
 * Draws grid dividers for a RecyclerView. getItemOffsets reserves mSize pixels to the right of and
 * below each item, and onDraw paints the divider into that space. Both skip the right gap in the
 * last column and the bottom gap in the last row, using the same span-based tests, so reserved
 * space and drawn lines match. Column and row come from adapter position alone, which fits grids
 * where every item takes one span.
 */
package com.zj.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 网格列表的分割线: 每格右边和下边各画一条线 (最后一列不画右边, 最后一行不画下边)
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the theme's list divider drawable; a flat light-grey ColorDrawable fills in when the
     * theme has none.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;
    private int mSize;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider == null) {
            mDivider = new ColorDrawable(Color.parseColor("#EEEEEE"));
        }
        // Divider thickness in pixels, at least 1. A ColorDrawable reports no intrinsic size (-1),
        // so the fallback gives a 1 px line.
        mSize = Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            if (!isLastRow(position, spanCount, itemCount)) {
                int left = child.getLeft() - params.leftMargin;
                // The horizontal line extends mSize past the right edge to fill the corner where
                // it meets the vertical line.
                int right = child.getRight() + params.rightMargin + mSize;
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mSize);
                mDivider.draw(c);
            }
            if (!isLastColumn(position, spanCount)) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                // The vertical line starts at the item's right margin, inside the gap reserved by
                // getItemOffsets.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mSize, bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : mSize,
                isLastRow(position, spanCount, itemCount) ? 0 : mSize);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as a single column. There every item is in the last
        // column, so only bottom lines are drawn.
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Positions are zero-based: with 3 spans, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full spanCount when that remainder
        // is 0. In 3 spans, 10 items give a last-row start of 9, and 9 items give 6.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }
}
