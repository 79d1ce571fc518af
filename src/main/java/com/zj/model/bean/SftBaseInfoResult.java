/*
 * Holds only authNo, the application number the server returns once base info is submitted.
 */
package com.zj.model.bean;

/**
 * 储值版--提交基本信息后返回的进件编号
 */
public class SftBaseInfoResult {
    public String authNo;
}
