/*
 * Holds legal-person, contact and business-license fields for one merchant. All values, including
 * dates and ID numbers, are plain strings.
 */
package com.zj.model.bean;

/**
 * 入驻详情--实名认证信息
 */
public class SKDetailRealname {
    public String businessStartTime;
    public String businessEndTime;
    public String businessNo;
    public String contacts;
    public String contactsPhone;
    public String fax;
    public String legalPerson;
    public String legalPersonIdCard;
    public String legalPersonIdCardStartTime;
    public String legalPersonIdCardEndTime;
    public String legalPersonPhone;
    public String subId;
}
