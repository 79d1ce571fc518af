/*
 * One income or withdrawal row assembled on the device; fail flags a failed entry.
 */
package com.zj.model.bean;

/**
 * 收入和提现记录条目，本地组装
 */
public class WalletRecordBean {
    public String name;
    public String info;
    public String money;
    public String time;
    public String reason;
    public boolean fail;
}
