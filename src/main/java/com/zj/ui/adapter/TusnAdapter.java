/*
 * Lists TusnItems, showing each item's tusn code and its address in an item_tusn row.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.TusnItems;
import com.zj.youxms.R;

import java.util.List;

public class TusnAdapter extends BaseQuickAdapter<TusnItems, BaseViewHolder> {
    public TusnAdapter(@Nullable List<TusnItems> data) {
        this(R.layout.item_tusn, data);
    }

    /**
     * Callers may supply another layout, which must hold tv_tusncode and tv_addr.
     */
    public TusnAdapter(int layoutResId, @Nullable List<TusnItems> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TusnItems item) {
        helper.setText(R.id.tv_tusncode, item.tusn)
                .setText(R.id.tv_addr, item.address);
    }
}
