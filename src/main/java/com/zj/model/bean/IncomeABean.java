package com.zj.model.bean;

/**
 * The comment lines below describe the fields. type is not listed there.
 */
public class IncomeABean {

    //            "money": 收益金额
//            "title": 上面title文字
//            "remark":  下面介绍文字
//            "time": 添加时间
    public String money;
    public String title;
    public String remark;
    public String time;
    public int type;
}
