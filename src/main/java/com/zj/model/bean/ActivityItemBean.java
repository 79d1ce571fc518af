/*
 * Holds one activity row: time range, text, image, id as a String, and a status code with its
 * display text.
 */
package com.zj.model.bean;

public class ActivityItemBean {

    public String beginTime;
    public String endTime;
    public String title;
    public String content;
    public String imgUrl;
    public String activityId;
    public int status;
    public String statusStr;
}
