/*
 * The balance is kept as a string, exactly as received.
 */
package com.zj.model.bean;

/**
 * 货款余额
 */
public class MyGoodsBean {
    public String goodsBalanceMoney;
}
