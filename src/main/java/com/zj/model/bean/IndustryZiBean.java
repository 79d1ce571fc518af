/*
 * Same shape as IndustryBean.DataBean: a string id plus a display name, read through getters.
 */
package com.zj.model.bean;

/**
 * 二、三级行业
 */
public class IndustryZiBean {

    public static class DataBean {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
