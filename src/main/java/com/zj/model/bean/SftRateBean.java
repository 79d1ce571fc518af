/*
 * Holds the service rate string that is copied into SftBaseInfoBean.shopRate.
 */
package com.zj.model.bean;

/**
 * 储值版--服务费率，填入店铺基本信息的shopRate
 */
public class SftRateBean {
    public String shopRate;
}
