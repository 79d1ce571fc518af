package com.zj.model.bean;

/**
 * 待补充资料的商户列表，与商户列表BusinessListBean同一形状
 */
public class MessageAddendaBean extends BusinessListBean {
}
