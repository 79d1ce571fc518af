/*
 * Holds a single int shopId.
 */
package com.zj.model.bean;

public class InputMessageBean {

    public int shopId;
}
