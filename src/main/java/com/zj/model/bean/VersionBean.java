/*
 * Describes an app version; isForce is an int flag here, not a boolean.
 */
package com.zj.model.bean;

/**
 * 应用版本：verNo版本号，isForce是否强制更新
 */
public class VersionBean {
    public String verNo;
    public String contents;
    public String downloadUrl;
    public int isForce;
}
