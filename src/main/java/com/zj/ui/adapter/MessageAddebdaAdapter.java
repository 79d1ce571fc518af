/*
 * Lists addendum entries, showing each entry's business name and login phone in an
 * item_message_addendda row.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.MessageAddendaBean;
import com.zj.youxms.R;

import java.util.List;

public class MessageAddebdaAdapter extends BaseQuickAdapter<MessageAddendaBean.DataListBean,BaseViewHolder> {
    /**
     * Delegates to the layout constructor with the default row; a layout passed there needs
     * tv_shop_name and tv_phone.
     */
    public MessageAddebdaAdapter(@Nullable List<MessageAddendaBean.DataListBean> data) {
        this(R.layout.item_message_addendda,data);
    }

    public MessageAddebdaAdapter(int layoutResId, @Nullable List<MessageAddendaBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageAddendaBean.DataListBean item) {
        helper.setText(R.id.tv_shop_name,item.businessName).setText(R.id.tv_phone,item.loginPhone);
    }
}
