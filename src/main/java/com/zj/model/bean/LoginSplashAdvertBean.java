package com.zj.model.bean;

/**
 * roleType is a String code. status 0 hides the item and 1 shows it.
 */
public class LoginSplashAdvertBean {

    public int ftype;
    public int id;
    public String title; //标题
    public String fileUrl; //文件链接
    public String linkUrl; //跳转链接
    public int showTime; //显示时间
    public String roleType; //1=选择身份，2=水果贷代理商首页
    public int status;//0不显示,1显示
}
