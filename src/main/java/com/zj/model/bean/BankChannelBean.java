/*
 * Holds one flag, isMybankChannel, which is false unless it is set.
 */
package com.zj.model.bean;

public class BankChannelBean {

    public boolean isMybankChannel;
}
