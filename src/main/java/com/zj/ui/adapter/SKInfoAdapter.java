/*
 * Fills a row with a shop's name, mobile and email, and with its protocol number when one is
 * present.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.SKInfoItemBean;
import com.zj.youxms.R;

import java.util.List;

public class SKInfoAdapter extends BaseQuickAdapter<SKInfoItemBean, BaseViewHolder> {

    public SKInfoAdapter(@Nullable List<SKInfoItemBean> data) {
        this(R.layout.item_sk_infoadd, data);
    }


    public SKInfoAdapter(int layoutResId, @Nullable List<SKInfoItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SKInfoItemBean item) {
        helper.setText(R.id.tv_name, item.shopName)
                .setText(R.id.tv_phone, item.mobile)
                .setText(R.id.tv_email, item.email);

        // The number gets the "协议编号:" label only when it is non-empty; otherwise the text is set
        // to empty so a recycled row drops the previous item's number, e.g. null shows nothing
        // while P01 shows "协议编号:P01".
        if (!TextUtils.isEmpty(item.protocolNo)) {
            helper.setText(R.id.tv_no, "协议编号:" + item.protocolNo);
        } else {
            helper.setText(R.id.tv_no, "");
        }

    }

}
