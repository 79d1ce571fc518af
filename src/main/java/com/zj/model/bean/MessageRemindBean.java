/*
 * msgType and msgExt are the pair that BaseActivity.startDetailActivity takes to open a detail
 * screen.
 */
package com.zj.model.bean;

/**
 * 一条消息：msgType为S100等类型，msgExt为链接
 */
public class MessageRemindBean {
    public int id;
    public int isRead;
    public String msgType;
    public String msgExt;
    public String msgTitle;
    public String msgContent;
    public String msgCreateTime;
}
