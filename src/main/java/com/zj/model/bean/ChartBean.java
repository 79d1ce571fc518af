/*
 * Holds chart points, each with a batch date, its display string, a pay fee and a trade count.
 */
package com.zj.model.bean;

import java.util.List;

public class ChartBean {

	/**
	 * The list is stored in a field named data but read and written through getItems and setItems,
	 * so the field name and the accessor names differ.
	 */
	private List<ItemsBean> data;

	public List<ItemsBean> getItems() {
		return data;
	}

	public void setItems(List<ItemsBean> data) {
		this.data = data;
	}

	public static class ItemsBean {
		private String batchDate;
		private String batchDateStr;
		/**
		 * payFee is kept as a String, not a number, so sums or comparisons need parsing first.
		 */
		private String payFee;
		private int tradeCount;

		public String getBatchDate() {
			return batchDate;
		}

		public void setBatchDate(String batchDate) {
			this.batchDate = batchDate;
		}

		public String getBatchDateStr() {
			return batchDateStr;
		}

		public void setBatchDateStr(String batchDateStr) {
			this.batchDateStr = batchDateStr;
		}

		public String getPayFee() {
			return payFee;
		}

		public void setPayFee(String payFee) {
			this.payFee = payFee;
		}

		public int getTradeCount() {
			return tradeCount;
		}

		public void setTradeCount(int tradeCount) {
			this.tradeCount = tradeCount;
		}
	}
}
