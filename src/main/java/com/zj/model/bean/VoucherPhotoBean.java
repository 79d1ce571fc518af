/*
 * Pairs a voucher photo's slot position with the form field name it is submitted under and with
 * its image address.
 */
package com.zj.model.bean;

/**
 * 凭证照片：position为位置，key为提交字段名，value为图片地址
 */
public class VoucherPhotoBean {

    public int position;
    public String key;
    public String value;

    public VoucherPhotoBean(int position, String key, String value) {
        this.position = position;
        this.key = key;
        this.value = value;
    }
}
