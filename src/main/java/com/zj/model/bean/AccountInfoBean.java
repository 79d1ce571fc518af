/*
 * Holds a member's id, type code with its display text, name, mobile, agent name and wallet state.
 */
package com.zj.model.bean;

public class AccountInfoBean {

	public int id;
	public int types;//会员类型
	public String typesStr;
	public String name;
	public String mobile;
	public String agentName;

	public String walletFee;//0:待激活，1：已激活，-1表示未签约
}
