/*
 * Bank account fields used for settlement, plus tusn, a list of TusnItems that may be null when
 * absent.
 */
package com.zj.model.bean;

import java.util.List;

/**
 * 入驻详情--结算信息和终端列表
 */
public class SKDetailSettlement {
    public String accountTypeStr;
    public String bankAreaCode;
    public String bankAreaName;
    public String bankBranchName;
    public String bankCardNo;
    public String bankCardUser;
    public String bankName;
    public List<TusnItems> tusn;
}
