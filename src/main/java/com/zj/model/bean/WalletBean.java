/*
 * Wallet balances as display strings: two fee components and a total.
 */
package com.zj.model.bean;

/**
 * 钱包金额
 */
public class WalletBean {
    public String aFee;
    public String bFee;
    public String totalFee;
}
