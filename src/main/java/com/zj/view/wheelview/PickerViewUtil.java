/*
 * Static factories that return unbuilt picker builders, so callers can add more settings before
 * build(). The two setPickerView overloads are told apart only by listener type. The time variants
 * preset which of the six wheels show, using a boolean array ordered year to second.
 */
package com.zj.view.wheelview;

import android.content.Context;

import com.guang.OptionsPickerView;

/**
 * 各种选择器的 Builder, 调用方再按需设置后 build()
 */
public class PickerViewUtil {

    /**
     * 单列(或联动)选项
     */
    public static OptionsPickerView.Builder setPickerView(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        return new OptionsPickerView.Builder(context, listener);
    }

    /**
     * 时间选择, 显示哪几列由调用方 setType
     */
    public static TimePickerView.Builder setPickerView(Context context, TimePickerView.OnTimeSelectListener listener) {
        return new TimePickerView.Builder(context, listener);
    }

    /**
     * 省 市 区三级联动选项
     */
    public static OptionsPickerView.Builder setPickerViewR3(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        // Returns the same plain options builder as setPickerView; the linked column data comes
        // from the caller.
        return new OptionsPickerView.Builder(context, listener);
    }

    /**
     * 年 月 日
     */
    public static TimePickerView.Builder setTimePickerView_yyyymmdd(Context context, TimePickerView.OnTimeSelectListener listener) {
        // Only the year, month and day wheels show. The hidden hour, minute and second wheels
        // still carry the current time into the returned Date, because the picker seeds every
        // wheel.
        return new TimePickerView.Builder(context, listener).setType(new boolean[]{true, true, true, false, false, false});
    }

    /**
     * 年 月 日 时 分
     */
    public static TimePickerView.Builder setTimePickerView_yyyymmddhhmm(Context context, TimePickerView.OnTimeSelectListener listener) {
        return new TimePickerView.Builder(context, listener).setType(new boolean[]{true, true, true, true, true, false});
    }
}
