/*
 * Carries the stored-value edition's license and principal ID data, with authNo and storeId tying
 * it to one application and store.
 */
package com.zj.model.bean;

/**
 * 储值版--证照信息
 */
public class SftAttestationBean {
    public String address;
    public String authNo;
    /**
     * Dates, numbers and photo addresses all stay plain strings, and no format or value check is
     * made here.
     */
    public String bussAuthStartDate;
    public String bussAuthEndDate;
    public String bussAuthNum;
    public String bussAuthPhoto;
    public String legalPerson;
    public String merchantType;
    public String openAccountCard;
    public String principalIdCardStartDate;
    public String principalIdCardEndDate;
    public String principalIdCardHandPhoto;
    public String principalIdCardNationalEmblemPhoto;
    public String principalIdCardNo;
    public String principalIdCardPortraitPhoto;
    public String principalPerson;
    public String storeId;
    public String unifiedSocialCreditCode;
}
