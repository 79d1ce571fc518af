/*
 * Wraps a list of IncomeABean income entries.
 */
package com.zj.model.bean;

import java.util.List;

public class IncomeListBean {

    public List<IncomeABean> incomeList;
}
