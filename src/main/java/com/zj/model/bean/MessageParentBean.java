/*
 * page holds MessageRemindBean entries, and noReadNum counts the unread ones.
 */
package com.zj.model.bean;

/**
 * 消息列表：未读数和一页消息
 */
public class MessageParentBean {
    public int noReadNum;
    public ListBean<MessageRemindBean> page;
}
