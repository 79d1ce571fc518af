/*
 * Each of the eight fields holds one image address and is null when that photo is absent.
 */
package com.zj.model.bean;

/**
 * 入驻详情--凭证照片地址
 */
public class SKDetailVoucher {
    public String businessLicense;
    public String bankOpenPermit;
    public String legalPersonPositive;
    public String legalPersonNegative;
    public String doorPhoto;
    public String businessPlacePhone;
    public String subAgreement;
    public String siteEnvironmentPhoto;
}
