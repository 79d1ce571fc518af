/*
 * Shows second-level industry categories, reading each name through getCategoryName into one
 * item_leimu row.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.IndustryZiBean;
import com.zj.youxms.R;

import java.util.List;

public class ShopType2Adapter extends BaseQuickAdapter<IndustryZiBean.DataBean, BaseViewHolder> {

    /**
     * Shares item_leimu with ShopTypeAdapter; any other layout passed in must contain tv_leimu.
     */
    public ShopType2Adapter(@Nullable List<IndustryZiBean.DataBean> data) {
        this(R.layout.item_leimu, data);
    }

    public ShopType2Adapter(int layoutResId, @Nullable List<IndustryZiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryZiBean.DataBean item) {
        helper.setText(R.id.tv_leimu, item.getCategoryName());
    }
}
