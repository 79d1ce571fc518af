/*
 * Shop profile split into string fields (names, address, scope, time ranges) and int fields (flags
 * and sizes). The primitive int fields default to 0 when a value is missing, so 0 cannot be told
 * apart from absent.
 */
package com.zj.model.bean;

/**
 * 入驻详情--店铺信息
 */
public class SKDetailShop {
    public String shopName;
    public String branchScop;
    public String businessAddress;
    public String businessScopeMaster;
    public String businessScopeSlave;
    public String monthTurnover;
    public String openingTime;
    public String rentStartTime;
    public String rentEndTime;
    public String businessStartTime;
    public String businessEndTime;
    public String transactionSectionStart;
    public String transactionSectionEnd;
    public String zipCode;
    public int isBranch;
    public int isRent;
    public int branchCount;
    public int businessArea;
    public int staffCount;
}
