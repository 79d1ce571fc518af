/*
 * Groups payout accounts into two lists of AccountItemBean: Alipay entries and bank entries.
 */
package com.zj.model.bean;

import java.util.List;

public class AccountBean {

    public List<AccountItemBean> alipayList;
    public List<AccountItemBean> bankList;

}
