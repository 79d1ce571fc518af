/*
 * Read-only model of a three-level region tree with getters only. DataBean holds a top-level name,
 * code and list of ItemsBeanX, and each ItemsBeanX holds a list of ItemsBean leaves. Each level
 * returns its name from getPickerViewText, so each list can feed a picker column directly. Codes
 * are Integer and lists are left null when absent, so callers check before use.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

import java.util.List;

/**
 * 省市区三级地址，每级以name作为选择器文字
 */
public class AreaAllBean {

    /**
     * Top level; its items list supplies the second picker column.
     */
    public static class DataBean implements IPickerViewData {
        private String name;
        private Integer code;
        private List<ItemsBeanX> items;

        public String getName() {
            return name;
        }

        public Integer getCode() {
            return code;
        }

        public List<ItemsBeanX> getItems() {
            return items;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Second level; its items list supplies the third picker column.
         */
        public static class ItemsBeanX implements IPickerViewData {
            private String name;
            private Integer code;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public Integer getCode() {
                return code;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * Leaf level, with no further items.
             */
            public static class ItemsBean implements IPickerViewData {
                private String name;
                private Integer code;

                public String getName() {
                    return name;
                }

                public Integer getCode() {
                    return code;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
