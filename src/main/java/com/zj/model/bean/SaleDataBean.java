/*
 * Holds one version's performance figures: a version label and the used-goods amount, both kept as
 * strings.
 */
package com.zj.model.bean;

/**
 * 版本业绩
 */
public class SaleDataBean {
    public String versionTip;
    public String usedGoodsMoney;
}
