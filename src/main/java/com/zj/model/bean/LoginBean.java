package com.zj.model.bean;

/**
 * types is the member type code. The two tickets are kept as Strings.
 */
public class LoginBean {


    public String bticket;
    public String aticket;
    public int types; //model 0 ; //会员类型 1 代理 2 店主
}
