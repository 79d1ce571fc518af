/*
 * Holds one QR binding record: the code's number and the binding time as preformatted text.
 */
package com.zj.model.bean;

/**
 * 扫码绑定记录
 */
public class ScanRecordBean {
    public String qrNumber;
    public String bindingTimeString;
}
