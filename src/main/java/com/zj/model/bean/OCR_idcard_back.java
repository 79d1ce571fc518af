/*
 * Validity start and end dates are kept as unparsed strings.
 */
package com.zj.model.bean;

/**
 * 身份证反面识别结果
 */
public class OCR_idcard_back {
    public String start_date;
    public String end_date;
}
