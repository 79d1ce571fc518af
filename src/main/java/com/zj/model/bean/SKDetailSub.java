/*
 * protocolType is an int code; the other signing fields are strings.
 */
package com.zj.model.bean;

/**
 * 入驻详情--签约信息
 */
public class SKDetailSub {
    public String email;
    public String protocolNo;
    public String shopName;
    public String mobile;
    public int protocolType;
}
