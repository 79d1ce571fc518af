/*
 * Pairs one terminal serial number with its installation address.
 */
package com.zj.model.bean;

/**
 * 终端：序列号和安装地址
 */
public class TusnItems {
    public String tusn;
    public String address;
}
