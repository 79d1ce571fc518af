/*
 * Shows first-level industry categories by putting each DataBean's category name into the tv_leimu
 * text of an item_leimu row.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.IndustryBean;
import com.zj.youxms.R;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<IndustryBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to item_leimu; the second constructor accepts another layout that has tv_leimu.
     */
    public ShopTypeAdapter(@Nullable List<IndustryBean.DataBean> data) {
        this(R.layout.item_leimu, data);
    }

    public ShopTypeAdapter(int layoutResId, @Nullable List<IndustryBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean.DataBean item) {
        helper.setText(R.id.tv_leimu, item.getCategoryName());
    }
}
