/*
 * Holds a failed check's status code and text, shop id, failure remark and service phone.
 */
package com.zj.model.bean;

/**
 * 认证失败
 */

public class FailAttestationBean {

    public int checkStatus;
    public int shopId;
    public String failRemark;
    public String appServerPhone;
    public String checkStatusStr;
}
