/*
 * Lists money records: each row shows the business type text, remarks, amount and time taken
 * straight from a GoodsMoneyBean.DataListBean. setPosition stores an index and refreshes all rows.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.GoodsMoneyBean;
import com.zj.youxms.R;

import java.util.List;

public class GoodsMoneyAdapter extends BaseQuickAdapter<GoodsMoneyBean.DataListBean,BaseViewHolder> {

    /**
     * Starts at -1, outside the range of row positions.
     */
    private int mPosition = -1;

    public GoodsMoneyAdapter(@Nullable List<GoodsMoneyBean.DataListBean> data) {
        this(R.layout.item_goods_detail,data);
    }

    public GoodsMoneyAdapter(int layoutResId, @Nullable List<GoodsMoneyBean.DataListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsMoneyBean.DataListBean item) {
        // Values are shown as they come from the bean; no formatting happens here.
        helper.setText(R.id.tv_name,item.businessTypesStr)
                .setText(R.id.tv_info,item.remarks)
                .setText(R.id.tv_money,item.money)
                .setText(R.id.tv_time,item.addTime);
    }

    public void setPosition(int position){
        this.mPosition = position;
        notifyDataSetChanged();
    }

}
