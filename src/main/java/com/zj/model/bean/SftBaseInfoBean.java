/*
 * Carries the stored-value edition's shop basics: address, coordinates, contacts, photo addresses,
 * industry and rate. shopRate takes the value delivered by SftRateBean, and latitude and longitude
 * stay strings.
 */
package com.zj.model.bean;

/**
 * 储值版--店铺基本信息
 */
public class SftBaseInfoBean {
    public String businessAddress;
    public String businessAreaCode;
    public String businessLat;
    public String businessLng;
    public String businessName;
    public String contactsName;
    public String contactsPhone;
    public String contactsWeixinNo;
    public String interiorShotUrl;
    public String internalEnvironmentUrl;
    public String merchantType;
    public String shopDoorUrl;
    public String shopRate;
    public String storeId;
    public String sysIndustryId;
    public String sysIndustryName;
}
