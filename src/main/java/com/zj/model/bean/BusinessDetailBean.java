/*
 * Holds one shop's detail: login phone, shop status and audit status, each with display text. It
 * also holds address, trade, version plan fields, a sub id with its time, and a note.
 */
package com.zj.model.bean;

public class BusinessDetailBean {
	public int shopId;
	public String createTime;
	public String loginPhone;
	public String shopStatusStr;
	public int shopStatus;
	public String businessName;
	public int auditStatus;//【1=提交审核、2=审核中、3=注册成功、4=注册失败】
	public String shopAddress;
	public String shopAreaName;
	public int shopVersionDinnerStatus;//0：未签约
	public String tradeName;
	public String shopVersion;//版本名称
	public String shopVersionEndTime;//版本截至时间
	public int shopVersionId;
	public int isExperienceOfDinnerVersion;//; 0：未体验；1：体验；2：正常版本

	public String subId;
	public String subTime;
	public String auditStatusStr;
	public String note;
}
