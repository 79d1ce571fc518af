/*
 * Binds sale data rows to item_sale_data, with each bean's versionTip as the description and
 * usedGoodsMoney as the amount.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.SaleDataBean;
import com.zj.youxms.R;

import java.util.List;

public class SaleDataAdapter extends BaseQuickAdapter<SaleDataBean, BaseViewHolder> {
    /**
     * This is the only constructor, so the layout cannot be changed.
     */
    public SaleDataAdapter(@Nullable List<SaleDataBean> data) {
        super(R.layout.item_sale_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDataBean item) {
        helper.setText(R.id.tv_num_desc, item.versionTip)
                .setText(R.id.tv_money, item.usedGoodsMoney);

    }
}
