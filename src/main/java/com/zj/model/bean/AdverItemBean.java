/*
 * Holds one advertisement's id, title, content text and image URL.
 */
package com.zj.model.bean;

public class AdverItemBean {

    public String advertId;
    public String title;
    public String content;
    public String imgUrl;

}
