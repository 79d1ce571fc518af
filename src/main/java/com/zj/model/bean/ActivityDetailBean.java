/*
 * Holds one activity's detail: time range, title, content, image and poster URLs, rule text and an
 * int id.
 */
package com.zj.model.bean;

public class ActivityDetailBean {

    public String beginTime;
    public String endTime;
    public String title;
    public String content;
    public String imgUrl;
    public String posterUrl;
    public String rule;
    public int activityId;

}
