/*
 * Binds a mixed list of withdrawal accounts to a RecyclerView and picks each row's layout from the
 * item's own type: -1 gives a spacer row, while 0 and 1 share one account layout but are filled
 * differently. Clicks on the content area and the delete button, plus the right-hand text for type
 * 1, are only registered here; the listener attached to the adapter decides what they do.
 */
package com.zj.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.AccountItemBean;
import com.zj.youxms.R;

import java.util.List;

public class MentionAccountAdapter extends BaseMultiItemQuickAdapter<AccountItemBean, BaseViewHolder> {
    public MentionAccountAdapter(List<AccountItemBean> data) {
        super(data);
        // Type -1 maps to a separator layout, and types 0 and 1 reuse the same row, so only
        // convert tells them apart.
        addItemType(-1, R.layout.interval);
        addItemType(0, R.layout.item_accountali);
        addItemType(1, R.layout.item_accountali);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItemBean item) {
        switch (helper.getItemViewType()) {
            // Spacer rows carry no data, so nothing is bound for them.
            case -1:

                break;
            case 0:
                //支付宝
                helper.setText(R.id.tv_name, item.bankName)
                        .setText(R.id.tv_num, item.withdrawalsNo)
                        .setImageResource(R.id.iv_logo, R.drawable.alipay)
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.tv_delete);
                break;
            // Type 1 shows the stored number after a masked prefix, e.g. withdrawalsNo 1234 shows
            // "**** **** **** 1234", and loads its logo from iconUrl through Glide instead of
            // using a bundled drawable.
            case 1:
                //银联
                helper.setText(R.id.tv_name, item.bankName)
                        .setText(R.id.tv_num, "**** **** **** " + item.withdrawalsNo)
                        .addOnClickListener(R.id.tv_right)
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.tv_delete);
                Glide.with(mContext).load(item.iconUrl).into((ImageView) helper.getView(R.id.iv_logo));
                break;
        }

    }
}
