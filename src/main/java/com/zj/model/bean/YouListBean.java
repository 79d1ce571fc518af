/*
 * One row of my shop list; shopStatus is numeric, and shopStatusStr is kept as a separate display
 * string.
 */
package com.zj.model.bean;

/**
 * 我的店铺列表条目
 */
public class YouListBean {
    public String createTime;
    public String shopName;
    public String shopStatusStr;
    public String username;
    public int shopStatus;
    public int shopId;
}
