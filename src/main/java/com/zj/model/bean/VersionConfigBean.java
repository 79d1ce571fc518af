/*
 * One renewable version option: ids, price and validity-period label, all strings.
 */
package com.zj.model.bean;

/**
 * 可续费版本
 */
public class VersionConfigBean {
    public String versionConfigId;
    public String versionId;
    public String versionConfigMoney;
    public String versionConfigIndateTypeStr;
}
