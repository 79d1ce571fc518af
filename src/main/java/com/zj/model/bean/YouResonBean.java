/*
 * A shop's review result: numeric status, its label, the failure reason and a service phone.
 */
package com.zj.model.bean;

/**
 * 店铺审核结果
 */
public class YouResonBean {
    public String failReason;
    public String serverPhone;
    public String statusStr;
    public int status;
}
