/*
 * Holds two plain strings for a device: code and addr.
 */
package com.zj.model.bean;

public class DeviceBean {

    public String code;
    public String addr;
}
