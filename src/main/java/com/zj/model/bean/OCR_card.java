/*
 * Holds a single field: the recognised card number, as text.
 */
package com.zj.model.bean;

/**
 * 银行卡识别结果
 */
public class OCR_card {
    public String card_num;
}
