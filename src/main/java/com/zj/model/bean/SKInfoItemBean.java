/*
 * Here id is a string, unlike the int shopId in the list items.
 */
package com.zj.model.bean;

/**
 * 待补充资料的入驻商户
 */
public class SKInfoItemBean {
    public String id;
    public String shopName;
    public String mobile;
    public String email;
    public String protocolNo;
}
