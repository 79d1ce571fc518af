/*
 * Shows reminder messages with an icon picked from the message type code, then fills the title,
 * content and creation time.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.MessageRemindBean;
import com.zj.youxms.R;

import java.util.List;

public class MessageRemindAdapter extends BaseQuickAdapter<MessageRemindBean, BaseViewHolder> {

    public MessageRemindAdapter(@Nullable List<MessageRemindBean> data) {
        this(R.layout.item_messageremind, data);
    }

    public MessageRemindAdapter(int layoutResId, @Nullable List<MessageRemindBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRemindBean item) {

        // This default icon stays for S100 and for any code not listed, e.g. S199 still shows
        // msg_you.
        int icon = R.drawable.msg_you;
        // A switch on a String calls hashCode on msgType, so a null msgType throws a
        // NullPointerException here; every bean needs a type.
        switch (item.msgType) {
            case "S100":
                icon = R.drawable.msg_you;
                break;
            case "S101":
                icon = R.drawable.msg_business;
                break;
            case "S102":
                icon = R.drawable.msg_pos;
                break;
        }
        Glide.with(mContext).load(icon).into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_title, item.msgTitle)
                .setText(R.id.tv_content, item.msgContent)
                .setText(R.id.tv_time, item.msgCreateTime);
    }
}
