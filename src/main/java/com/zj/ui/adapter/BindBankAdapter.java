/*
 * Shows a selectable list of banks. Each row gets the bank name, an icon loaded through GlideApp,
 * and a check mark shown only when the bean's isCheckImage flag is set. Selection lives on the
 * beans, so callers change that flag and refresh the adapter to move the mark.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.BankBean;
import com.zj.youxms.GlideApp;
import com.zj.youxms.R;

import java.util.List;

public class BindBankAdapter extends BaseQuickAdapter<BankBean,BaseViewHolder> {

    public BindBankAdapter(@Nullable List<BankBean> data) {
        this(R.layout.item_settled_bank,data);
    }

    public BindBankAdapter(int layoutResId, @Nullable List<BankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {
        helper.setText(R.id.tv_bank_name,item.name);
        ImageView iv_item_scan = helper.getView(R.id.iv_item_scan);
        GlideApp.with(mContext)
                .load(item.iconUrl)
                .into(iv_item_scan);
        // Both branches set visibility because rows are recycled; GONE also removes the mark's
        // space from the layout.
        if (item.isCheckImage) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
