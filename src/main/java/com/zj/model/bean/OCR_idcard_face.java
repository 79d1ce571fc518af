/*
 * Holds the recognised name and ID number as plain strings.
 */
package com.zj.model.bean;

/**
 * 身份证正面识别结果
 */
public class OCR_idcard_face {
    public String name;
    public String num;
}
