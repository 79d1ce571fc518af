/*
 * Lists bank branches by name, with a check mark driven by each BankChildBean's isCheckImage flag;
 * there is no icon.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.BankChildBean;
import com.zj.youxms.R;

import java.util.List;

public class BindBranchBankAdapter extends BaseQuickAdapter<BankChildBean,BaseViewHolder> {

    public BindBranchBankAdapter(@Nullable List<BankChildBean> data) {
        this(R.layout.item_settled_branch_bank,data);
    }

    public BindBranchBankAdapter(int layoutResId, @Nullable List<BankChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankChildBean item) {
        helper.setText(R.id.tv_bank_name,item.branchName);
        // The else branch resets the mark on recycled rows; selection state is stored on the bean,
        // not in the adapter.
        if (item.isCheckImage) {
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
