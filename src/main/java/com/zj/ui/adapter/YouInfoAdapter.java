/*
 * Fills the shared item_sk_infoadd row with a shop name and with userName, which goes into the
 * phone slot.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.YouInfoBean;
import com.zj.youxms.R;

import java.util.List;

public class YouInfoAdapter extends BaseQuickAdapter<YouInfoBean, BaseViewHolder> {
    /**
     * Uses the same layout as SKInfoAdapter but binds only tv_name and tv_phone, so the email and
     * protocol views keep the layout's own content.
     */
    public YouInfoAdapter(@Nullable List<YouInfoBean> data) {
        this(R.layout.item_sk_infoadd, data);
    }


    public YouInfoAdapter(int layoutResId, @Nullable List<YouInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouInfoBean item) {
        helper.setText(R.id.tv_name, item.shopName)
                .setText(R.id.tv_phone, item.userName);
    }

}
