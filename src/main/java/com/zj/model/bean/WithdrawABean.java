/*
 * One A-side withdrawal record; extractStatus is numeric, with a separate display string.
 */
package com.zj.model.bean;

/**
 * A端提现记录
 */
public class WithdrawABean {
    public String extractMoney;
    public int extractStatus;
    public String extractStatusStr;
    public String extractTime;
    public String remark;
}
