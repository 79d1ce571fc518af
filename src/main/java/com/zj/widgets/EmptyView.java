/*
 * A centered vertical layout showing an optional image above a grey 14sp hint, sized to fill its
 * parent. The string-resource constructor resolves the text first. The text-only constructor
 * passes imageRes 0, which skips the image.
 */
package com.zj.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时显示的视图: 可选的图片加一行提示文字
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context, String text) {
        this(context, 0, text);
    }

    public EmptyView(Context context, int imageRes, int stringRes) {
        this(context, imageRes, context.getString(stringRes));
    }

    public EmptyView(Context context, int imageRes, String text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40dp converted to pixels; the text gets a quarter of it, 10dp, as top spacing.
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        if (imageRes != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imageRes);
            addView(image);
        }
        TextView tvText = new TextView(context);
        tvText.setText(text);
        tvText.setTextColor(Color.parseColor("#999999"));
        tvText.setTextSize(14);
        tvText.setGravity(Gravity.CENTER);
        tvText.setPadding(0, padding / 4, 0, 0);
        addView(tvText);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
