/*
 * Holds one page of money records: paging counters, plus rows with amount, business type code and
 * text, remarks and time.
 */
package com.zj.model.bean;

import java.util.List;

public class GoodsMoneyBean {

	public int page;
	public int pageSize;
	public int totalResult;
	public int totalPage;
	public List<DataListBean> dataList;

	public static class DataListBean {
		public String money;
		public int businessTypes;//1：商品金额；2:代理收益；3:快递费用；-1:领取红包,号卡；
		public String businessTypesStr;
		public String remarks;
		public String addTime;
	}
}
