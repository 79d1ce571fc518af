/*
 * Wraps a list of ChartBean.ItemsBean, stored by reference, as an event payload.
 */
package com.zj.model.event;

import com.zj.model.bean.ChartBean;

import java.util.List;

public class ChartEvent { public ChartEvent(List<ChartBean.ItemsBean> chartBean) {
    this.chartBean = chartBean;
}

    public List<ChartBean.ItemsBean> chartBean;
}
