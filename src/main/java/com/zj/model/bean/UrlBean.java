/*
 * One selectable API endpoint: a display name and its base URL.
 */
package com.zj.model.bean;

/**
 * 接口地址选项
 */
public class UrlBean {
    public String name;
    public String url;
}
