/*
 * Each section is a separate bean, and any of them may be null when missing.
 */
package com.zj.model.bean;

/**
 * 入驻详情：实名、结算、店铺、签约和凭证五部分
 */
public class SKDetailBean {
    public SKDetailRealname realname;
    public SKDetailSettlement settlement;
    public SKDetailShop shop;
    public SKDetailSub sub;
    public SKDetailVoucher voucher;
}
