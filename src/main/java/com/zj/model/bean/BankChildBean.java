/*
 * Holds one bank branch row for a picker, which shows branchName. isCheckImage starts false.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

public class BankChildBean implements IPickerViewData {

    public int id;
    public String branchId;
    public String branchName;
    public String bankCode;
    public boolean isCheckImage;


    @Override
    public String getPickerViewText() {
        return branchName;
    }
}
