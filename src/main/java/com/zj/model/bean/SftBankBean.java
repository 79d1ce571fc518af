/*
 * Carries the stored-value edition's settlement account: bank, branch, card, holder, region codes
 * and login data. It also holds the store id and application number it belongs to, and every field
 * is a raw string.
 */
package com.zj.model.bean;

/**
 * 储值版--结算账户信息
 */
public class SftBankBean {
    public String accountType;
    public String authNo;
    public String bankBranchId;
    public String bankBranchName;
    public String bankCardAreaCode;
    public String bankCardAreaCodeStr;
    public String bankCardFront;
    public String bankCardNo;
    public String bankCertName;
    public String bankCode;
    public String bankName;
    public String bankSupperCode;
    public String mobile;
    public String oraareaCode;
    public String storeId;
    public String userLoginPwd;
}
