/*
 * All five recognised license fields are kept as plain strings.
 */
package com.zj.model.bean;

/**
 * 营业执照识别结果
 */
public class OCR_lisence {
    public String reg_num;
    public String name;
    public String establish_date;
    public String valid_period;
    public String address;
}
