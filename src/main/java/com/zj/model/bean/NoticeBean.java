/*
 * Holds one notice's title together with its in-app content or link target.
 */
package com.zj.model.bean;

/**
 * 首页公告：noticeType为0时content为应用内内容，否则打开linkUrl
 */
public class NoticeBean {
    public String title;
    public int noticeType;
    public String content;
    public String linkUrl;
}
