/*
 * Lists version pricing options as single-choice rows: each shows an amount with "元" and the
 * validity type, and only the row at the stored position has its selector marked.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.VersionConfigBean;
import com.zj.youxms.R;

import java.util.List;

public class VersionUpdataAdapter extends BaseQuickAdapter<VersionConfigBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected before any call to setPosition.
     */
    private int mPosition = 0;

    public VersionUpdataAdapter(@Nullable List<VersionConfigBean> data) {
        this(R.layout.item_versionupdata, data);
    }

    public VersionUpdataAdapter(int layoutResId, @Nullable List<VersionConfigBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionConfigBean item) {
        // E.g. versionConfigMoney 30 with type string X shows "30元/X"; iv_select is selected only
        // when this holder's adapter position equals mPosition.
        helper.setText(R.id.tv_name, item.versionConfigMoney+"元" + "/" + item.versionConfigIndateTypeStr)
                .getView(R.id.iv_select).setSelected(mPosition == helper.getAdapterPosition());
    }

    /**
     * notifyDataSetChanged rebinds every row, clearing the old selection and marking the new one.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        notifyDataSetChanged();
    }
}
