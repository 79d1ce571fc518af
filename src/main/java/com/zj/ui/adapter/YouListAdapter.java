/*
 * Builds shop list rows from YouListBean on the same item_business_list layout as SKListAdapter.
 * Missing names and numbers are replaced by placeholders, the texts are bound, and then shopStatus
 * alone decides the badge style and whether the close icon shows.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.YouListBean;
import com.zj.youxms.R;

import java.util.List;

public class YouListAdapter extends BaseQuickAdapter<YouListBean, BaseViewHolder> {
    public YouListAdapter(@Nullable List<YouListBean> data) {
        this(R.layout.item_business_list, data);
    }

    public YouListAdapter(int layoutResId, @Nullable List<YouListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouListBean item) {

        // A null or empty shopName shows "未知服务商" and a null or empty username shows "未知号码", so a
        // row never has a blank name or phone; username is the value shown as the phone.
        String shopName = TextUtils.isEmpty(item.shopName) ? "未知服务商" : item.shopName;
        String tel = TextUtils.isEmpty(item.username) ? "未知号码" : item.username;

        helper.setText(R.id.tv_shop_name, shopName)
                .setText(R.id.tv_phone, tel)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_shop_status, item.shopStatusStr);

        TextView tv_shop_status = helper.getView(R.id.tv_shop_status);
        View iv_close = helper.getView(R.id.iv_close);

        // The badge first holds shopStatusStr. Code 10 replaces it with the orange "审核中" badge and
        // 40 with the red "审核失败" badge, 20 hides both the badge and the close icon, and 30 shows
        // only the close icon, e.g. shopStatus 30 gives a row with the close icon and no badge.
        switch (item.shopStatus) {
            case 10:
                tv_shop_status.setVisibility(View.VISIBLE);
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_orangeff7a);
                tv_shop_status.setText("审核中");
                iv_close.setVisibility(View.GONE);
                break;
            case 20:
                tv_shop_status.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                break;
            case 30:
                tv_shop_status.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
                break;
            case 40:
                tv_shop_status.setVisibility(View.VISIBLE);
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_redff53);
                tv_shop_status.setText("审核失败");
                iv_close.setVisibility(View.GONE);
                break;
            // Any other code hides the badge.
            default:
                tv_shop_status.setVisibility(View.GONE);
                break;
        }
    }

}
