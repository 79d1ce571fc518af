/*
 * Holds a picker row that pairs an index i with a time string, and the picker shows the time
 * string as its text.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

public class DateBean implements IPickerViewData {

    public String time;
    public int i;


    public DateBean(int i, String time) {
        this.i = i;
        this.time = time;
    }

    @Override
    public String getPickerViewText() {
        return time;
    }
}
