package com.zj.model.bean;

/**
 * 返回数据统一bean
 */

public class BasicsBean {

    /**
     * This is a shared response envelope. data is kept as a raw String.
     */
    public boolean success;
    public String msg;
    public int code;
    public String data;
}
