/*
 * Holds a new message count and a user type code.
 */
package com.zj.model.bean;

/**
 * 主菜单摘要bean
 */

public class MainViewBean {

    public int newMsgNum;
    public int userType;
}
