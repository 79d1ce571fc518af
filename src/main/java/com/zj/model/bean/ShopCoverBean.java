package com.zj.model.bean;

/**
 * 店铺封面上传结果
 */
public class ShopCoverBean {
}
