/*
 * Holds one licence image slot: its URL, an isAdd flag and an isLoading flag. The two-argument
 * constructor leaves isLoading false.
 */
package com.zj.model.bean;

public class LisenceBean {

    public String url;
    public boolean isAdd = false;
    public boolean isLoading = false;

    public LisenceBean(boolean add, String url) {
        isAdd = add;
        this.url = url;
    }

    public LisenceBean(boolean add, String url, boolean loading) {
        isAdd = add;
        this.url = url;
        isLoading = loading;
    }
}
