/*
 * Shows notice messages: every row gets the same notice icon through Glide, and the title,
 * creation time and unread marker come from the bean.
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

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageRemindBean, BaseViewHolder> {
    public MessageNoticeAdapter(@Nullable List<MessageRemindBean> data) {
        this(R.layout.item_messagenotice, data);
    }

    public MessageNoticeAdapter(int layoutResId, @Nullable List<MessageRemindBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageRemindBean item) {
        Glide.with(mContext).load(R.drawable.msg_notice).into((ImageView) helper.getView(R.id.iv_icon));
        // The unread marker appears only when isRead is exactly 0; any other value, such as 1 or
        // -1, hides it.
        helper.setText(R.id.tv_title, item.msgTitle)
                .setText(R.id.tv_time, item.msgCreateTime)
                .setVisible(R.id.iv_new, item.isRead == 0);
    }

}
