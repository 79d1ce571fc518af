/*
 * auditStatus and shopStatus are int codes, with auditStatusStr as display text.
 */
package com.zj.model.bean;

/**
 * 入驻商户列表条目
 */
public class SKListItemBean {
    public String shopName;
    public String mobile;
    public String addTimeStr;
    public String auditStatusStr;
    public int auditStatus;
    public int shopStatus;
    public int shopId;
}
