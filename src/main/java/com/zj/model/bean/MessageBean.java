/*
 * Plain holder for one displayed message row, with all fields public.
 */
package com.zj.model.bean;

/**
 * 消息列表条目，本地组装
 */
public class MessageBean {
    public String name;
    public String info;
    public String time;
    public boolean isNew;
    public int type;
}
