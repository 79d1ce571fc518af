package com.zj.model.bean;

/**
 * The comment lines below describe each field. money and extractFee are Strings even though the
 * source type is decimal.
 */
public class WithdrawBBean {


//    id	Int(11)		主键id
//    transactionNo	String		交易编号
//    businessId	Int(11)		业务id
//    money	Decimal(16,2)		变动金额
//    businessTypes	Int(11)		业务类型【1：天天返，2：惠进直通车，3：拼团直通车，4：红包让利，5：名额介绍】
//    businessTypesStr	String		业务类型name【1：天天返，2：惠进直通车，3：拼团直通车，4：红包让利，5：名额介绍】
//    remarks	String		业务描述
//    extractFee		Decimal(16,2)		提取手续费
//    status	Int(2)		状态 0:待发放1：已发放2：已驳回
//    statusStr	String		状态name
//    statusRemarks	String		状态描述
//    addTime	Data		添加时间
//    moneyStr	String		当business_types为5时，存放业务描述【以；分隔】
    public int id;
    public String transactionNo;
    /**
     * businessId and businessTypes are Strings here, although the list above gives them as
     * Int(11).
     */
    public String businessId;
    public String money;
    public String businessTypes;
    public String businessTypesStr;
    public String remarks;
    public String extractFee;
    public int status;
    public String statusStr;
    public String statusRemarks;
    public String addTime;
    /**
     * Only meaningful when businessTypes is 5; the text is then split on ；.
     */
    public String moneyStr;
}
