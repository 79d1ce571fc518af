/*
 * A picker row: getPickerViewText returns name for display, and the public int i lets the caller
 * map a selection back.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

/**
 * 选择器选项：显示name，携带序号i
 */
public class OptionPickerBean implements IPickerViewData {

    public int i;
    public String name;

    public OptionPickerBean(int i, String name) {
        this.i = i;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
