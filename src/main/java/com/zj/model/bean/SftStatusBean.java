/*
 * Holds the application status flag naturalPersonSwitch, kept as a string rather than a boolean.
 */
package com.zj.model.bean;

/**
 * 储值版--进件状态
 */
public class SftStatusBean {
    public String naturalPersonSwitch;
}
