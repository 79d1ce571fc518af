package com.zj.model.bean;

/**
 * For one income type, the amount shown is built from moneyStr rather than from money.
 */
public class IncomeBBean {

//    交易编号	代码
//    对应金额（正常拿money 如果为青灵珠收益的话 使用moneyStr的前面金额+moneyStr的后面）
//    交易类型	业务类型 1：天天返2：惠进直通车3：拼团直通车4：红包让利4：名额介绍
    public String transactionNo;
    public String money;
    public String businessTypesStr;
    public String businessTypes;
    public String businessId;
    public String remarks;
    public String addTime;
    public String moneyStr;
}
