/*
 * Models a three-level address tree in which every level implements IPickerViewData and shows its
 * name. The outer class holds ItemsBeanX entries, and those hold ItemsBean entries.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

import java.util.List;

public class BankAddrBean implements IPickerViewData {

    public String code;
    public String name;
    public String levelType;
    public List<ItemsBeanX> items;


    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ItemsBeanX implements IPickerViewData{
        public String code;
        public String name;
        public String levelType;
        /**
         * oraareacode exists only on the two lower levels, not on the outer class.
         */
        public String oraareacode;

        public List<ItemsBean> items;


        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ItemsBean implements IPickerViewData{
            public String code;
            public String name;
            public String levelType;
            public String oraareacode;


            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }


}
