/*
 * Only the nested DataBean is an item in the cover and license image lists; the outer class has no
 * fields of its own.
 */
package com.zj.model.bean;

import java.io.Serializable;

/**
 * 店铺封面、执照图片列表的条目
 */
public class YouShopCoverImageBean {

    public static class DataBean implements Serializable {
        public String url;
        public boolean isAddDefault;
        public boolean isLoading;
        public int position;
    }
}
