/*
 * Holds one payout account row for a multi-type list, with holder name, bank name, withdrawal
 * number and icon. Its row type is the ftype passed to the constructor.
 */
package com.zj.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountItemBean implements MultiItemEntity {

    public int id;
    public String realName;
    public int ftype;//0支付宝，1银行卡  -1默认

    public String bankName;
    public String withdrawalsNo;
    public String iconUrl;

    public AccountItemBean(int ftype) {
        this.ftype = ftype;
    }

    /**
     * Returns ftype unchanged, so the row type is 0 for ALI, 1 for BANK or -1 for EMPTY.
     */
    @Override
    public int getItemType() {
        return ftype;
    }

    public static final int ALI = 0;
    public static final int BANK = 1;
    public static final int EMPTY = -1;
}
