/*
 * Lists wallet records with name, info, amount and time, plus an optional reason line. When built
 * with hasCause set to true, the reason shows only on a failed record whose adapter position
 * equals mPosition. setPosition therefore expands one failed row at a time, and the refresh
 * collapses the others.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.WalletRecordBean;
import com.zj.youxms.R;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<WalletRecordBean,BaseViewHolder> {

    /**
     * Starts at -1 so no row's reason is expanded until setPosition is called.
     */
    private int mPosition = -1;

    public IncomeAdapter(@Nullable List<WalletRecordBean> data, boolean hasCause) {
        this(R.layout.item_income,data);
        // Assigned after this(...) returns; the field initializer has already run by then, so the
        // value passed in is the one that stays.
        mHasCause = hasCause;
    }

    public IncomeAdapter(int layoutResId, @Nullable List<WalletRecordBean> data) {
        super(layoutResId, data);
    }

    private boolean mHasCause = false;

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordBean item) {
        // The reason text is set on every row, while its visibility is decided below.
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_info,item.info)
                .setText(R.id.tv_money,item.money)
                .setText(R.id.tv_time,item.time)
                .setText(R.id.tv_cause, "原因: "+item.reason);
        if (mHasCause){
            // Rows that are not failures never show a reason, even on a recycled row.
            if (item.fail) {
                View tvCause = helper.getView(R.id.tv_cause);
                // e.g. after setPosition(3), a failed record at position 3 shows its reason and
                // failed records elsewhere hide it.
                if (mPosition == helper.getAdapterPosition()) {
                    tvCause.setVisibility(View.VISIBLE);
                }else {
                    tvCause.setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_cause).setVisibility(View.GONE);
            }
        }
    }

    public void setPosition(int position){
        this.mPosition = position;
        notifyDataSetChanged();
    }

}
