/*
 * DataBean pairs a categoryId with its display categoryName, both read through getters only.
 */
package com.zj.model.bean;

/**
 * 一级行业
 */
public class IndustryBean {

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
