/*
 * A bottom picker of six NumberPicker wheels, year through second, whose values are turned into a
 * Date for the listener. The Builder collects the listener, the visibility array and an optional
 * custom layout. The constructor always builds all six wheels, whatever is visible, then seeds
 * them with the current time through setDate. When the base class calls onWheelChanged for the
 * year or month wheel, the day wheel's range is resized. Confirmation runs returnData, either from
 * the default title bar through onClick or from a custom layout's own button.
 */
package com.zj.view.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.guang.listener.CustomListener;
import com.guang.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器: 年 月 日 时 分 秒 六个滚轮, type 决定显示哪几个; 确定后把时间交给 OnTimeSelectListener
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Lower bound of the year wheel; setDate clamps years outside the range, so 2150 shows as
     * 2100.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private OnTimeSelectListener mTimeSelectListener;
    /** 年 月 日 时 分 秒 */
    private NumberPicker[] mWheels = new NumberPicker[6];
    /**
     * The view that triggered confirmation, passed on to the listener. It stays null if returnData
     * is called without onClick ever running, as from a custom layout.
     */
    private View mClickView;

    private TimePickerView(Builder builder) {
        super(builder.context);
        mTimeSelectListener = builder.timeSelectListener;
        // With no custom layout, the default title bar goes on top, built with this class as its
        // click handler.
        if (builder.layoutRes == 0) {
            mContentContainer.addView(createTitleBar(this));
        }
        LinearLayout timePicker = new LinearLayout(mContext);
        timePicker.setOrientation(LinearLayout.HORIZONTAL);
        // Minimum and maximum for each wheel, in the same year-to-second order as mWheels and
        // LABELS. The day wheel starts at 31 and is narrowed by onWheelChanged.
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = createWheel();
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            // Every wheel except the year gets two-digit padding, so 5 shows as 05.
            if (i > 0) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.CHINA, "%02d", value);
                    }
                });
            }
            TextView label = new TextView(mContext);
            label.setText(LABELS[i]);
            // Hidden wheels and their labels are GONE and take no space. They are still created
            // and given values, so all six indexes are always filled.
            int visibility = builder.type[i] ? View.VISIBLE : View.GONE;
            wheel.setVisibility(visibility);
            label.setVisibility(visibility);
            // Zero width with weight 1 splits the row equally among the visible wheels, while the
            // labels keep their own width.
            timePicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            timePicker.addView(label);
            mWheels[i] = wheel;
        }
        mContentContainer.addView(timePicker);
        if (builder.layoutRes != 0) {
            // 自定义布局放在滚轮下面, 自带按钮由 CustomListener 绑定 (确定时调用 returnData)
            View customView = LayoutInflater.from(mContext).inflate(builder.layoutRes, null);
            mContentContainer.addView(customView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
        }
        // Runs only after all six wheels exist, because setDate writes every index.
        setDate(Calendar.getInstance());
    }

    /** 年或月变了, 日的范围跟着变 */
    @Override
    protected void onWheelChanged(NumberPicker wheel) {
        // The null check covers calls that arrive before the day wheel is created. Day 1 and
        // cleared fields make the maximum depend only on year and month: February 2024 gives 29,
        // February 2023 gives 28, and April gives 30.
        if (mWheels[2] != null && (wheel == mWheels[0] || wheel == mWheels[1])) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
            mWheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * 滚轮显示的时间
     */
    public void setDate(Calendar date) {
        int year = Math.max(START_YEAR, Math.min(END_YEAR, date.get(Calendar.YEAR)));
        mWheels[0].setValue(year);
        mWheels[1].setValue(date.get(Calendar.MONTH) + 1);
        // Resizes the day wheel before its value is set, so the day is applied against this
        // month's range.
        onWheelChanged(mWheels[1]);
        mWheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(date.get(Calendar.MINUTE));
        mWheels[5].setValue(date.get(Calendar.SECOND));
    }

    /**
     * 把滚轮上的时间交给 OnTimeSelectListener
     */
    public void returnData() {
        if (mTimeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Calendar months are zero-based, hence the -1. clear() leaves milliseconds at zero,
            // and hidden wheels still supply their values.
            calendar.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                    mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
            mTimeSelectListener.onTimeSelect(calendar.getTime(), mClickView);
        }
    }

    /** 默认头部的确定 */
    @Override
    public void onClick(View v) {
        // Stored before returnData so the listener receives the clicked view; the picker closes
        // afterwards.
        mClickView = v;
        returnData();
        dismiss();
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener timeSelectListener;
        /** 年 月 日 时 分 秒 是否显示 */
        private boolean[] type = new boolean[]{true, true, true, false, false, false};
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            // The constructor reads indexes 0 to 5, so the array needs six entries. It is kept as
            // passed, not copied.
            this.type = type;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            // A nonzero res drops the default title bar. The inflated view goes below the wheels
            // and is handed to customListener.
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
