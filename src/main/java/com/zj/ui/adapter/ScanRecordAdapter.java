/*
 * Lists scan records, showing each QR number and its binding time after the "绑定时间: " label, e.g. a
 * bindingTimeString of 10:00 shows "绑定时间: 10:00".
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.ScanRecordBean;
import com.zj.youxms.R;

import java.util.List;

public class ScanRecordAdapter extends BaseQuickAdapter<ScanRecordBean, BaseViewHolder> {
    public ScanRecordAdapter(@Nullable List<ScanRecordBean> data) {
        super(R.layout.item_scanrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanRecordBean item) {
        helper.setText(R.id.tv_code, item.qrNumber)
                .setText(R.id.tv_time, "绑定时间: " + item.bindingTimeString);
    }
}
