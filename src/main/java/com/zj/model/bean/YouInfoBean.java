/*
 * Identifies a shop still missing documents: its numeric id, name and owner user name.
 */
package com.zj.model.bean;

/**
 * 待补充资料的店铺
 */
public class YouInfoBean {
    public int shopId;
    public String shopName;
    public String userName;
}
