/*
 * Holds one page of shop list results: paging counters, plus rows with phone, id, name, status and
 * two version-expiry flags.
 */
package com.zj.model.bean;

import java.util.List;

public class BusinessListBean {

	public List<DataListBean> dataList;
	public int page;
	public int pageSize;
	public int totalPage;
	public int totalResult;

	public static class DataListBean {
		public String loginPhone;
		public int shopId;
		public String createTime;
		public String businessName;
		public int shopStatus;
		public String shopStatusStr;
		public String createTimeStr;
		public int isWxDinnerVersionTimeOut;//微餐饮版本截至 1：超期；2：未超期
		public int isMarketingVersionTimeOut;//营销版本截至 1：超期；2：未超期
	}
}
