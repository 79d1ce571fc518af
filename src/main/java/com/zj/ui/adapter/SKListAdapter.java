/*
 * Builds shop list rows from SKListItemBean. The text fields come straight from the bean, then
 * shopStatus controls the close icon and auditStatus restyles the status badge. The badge is first
 * filled with auditStatusStr and may then be overwritten or hidden by the switch, so the switch
 * decides what the user finally sees.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.SKListItemBean;
import com.zj.youxms.R;

import java.util.List;

public class SKListAdapter extends BaseQuickAdapter<SKListItemBean, BaseViewHolder> {
    public SKListAdapter(@Nullable List<SKListItemBean> data) {
        this(R.layout.item_business_list, data);
    }

    public SKListAdapter(int layoutResId, @Nullable List<SKListItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SKListItemBean item) {
        helper.setText(R.id.tv_shop_name, item.shopName)
                .setText(R.id.tv_phone, item.mobile)
                .setText(R.id.tv_time, item.addTimeStr)
                .setText(R.id.tv_shop_status, item.auditStatusStr);

        ((TextView) helper.getView(R.id.tv_shop_name)).requestLayout();

        // Both views get a state on every branch below, because rows are recycled and would
        // otherwise keep the previous item's look.
        TextView tv_shop_status = helper.getView(R.id.tv_shop_status);
        ImageView iv_close = helper.getView(R.id.iv_close);
        // Only shopStatus 40 shows the close icon; INVISIBLE rather than GONE keeps its space, so
        // the row layout does not shift from item to item.
        if (item.shopStatus == 40) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.INVISIBLE);
        }
        // Codes 1 and 2 share the orange "审核中" badge and 3 gets the red "审核失败" badge; 4 or any
        // other code hides the badge, e.g. auditStatus 0 shows no badge even when auditStatusStr
        // has text.
        switch (item.auditStatus) {

            case 1:
            case 2:
                tv_shop_status.setVisibility(View.VISIBLE);
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_orangeff7a);
                tv_shop_status.setText("审核中");
                break;
            case 3:
                tv_shop_status.setVisibility(View.VISIBLE);
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_redff53);
                tv_shop_status.setText("审核失败");
                break;
            case 4:
                tv_shop_status.setVisibility(View.GONE);
                break;
            default:
                tv_shop_status.setVisibility(View.GONE);
                break;
        }
    }

}
