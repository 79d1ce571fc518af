/*
 * Holds one bank choice for a picker, which shows its short name while wholeName keeps the full
 * name.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

public class BankBean implements IPickerViewData {

    public int id;
    public String supperCode;
    public String code;
    public String name;
    public String wholeName;
    public String iconUrl;
    /**
     * isCheckImage starts false and is changed only by code outside this class.
     */
    public boolean isCheckImage;


    @Override
    public String getPickerViewText() {
        return name;
    }
}
