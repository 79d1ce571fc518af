/*
 * Renders the merchant list. Each row shows the business name, login phone and creation time, plus
 * two tags whose visibility follows timeout flags. A status badge and a close icon are switched
 * per shopStatus code, so a recycled row is fully reset for each listed code.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.BusinessListBean;
import com.zj.youxms.R;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<BusinessListBean.DataListBean,BaseViewHolder> {

    public BusinessListAdapter(@Nullable List<BusinessListBean.DataListBean> data) {
        this(R.layout.item_business_list,data);
    }

    public BusinessListAdapter(int layoutResId, @Nullable List<BusinessListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessListBean.DataListBean item) {
        // setGone(id, visible) shows a view when the condition is true, so tv_mini appears only
        // when isWxDinnerVersionTimeOut equals 1 and tv_marketing only when
        // isMarketingVersionTimeOut equals 1.
        helper.setText(R.id.tv_shop_name, item.businessName)
                .setText(R.id.tv_phone, item.loginPhone)
                .setText(R.id.tv_time, item.createTimeStr)
                .setGone(R.id.tv_mini,item.isWxDinnerVersionTimeOut==1)
                .setGone(R.id.tv_marketing,item.isMarketingVersionTimeOut==1);
        TextView tv_shop_status = helper.getView(R.id.tv_shop_status);
        View iv_close = helper.getView(R.id.iv_close);

        // 商家状态(10、11:审核中 20:审核失败)
        switch (item.shopStatus) {
           // Status 30 hides both the badge and the close icon, and status 40 shows only the close
           // icon; a code not listed here leaves both views as the recycled row had them.
           case 30:
               tv_shop_status.setVisibility(View.GONE);
               iv_close.setVisibility(View.GONE);
               break;
            case 10:
            case 11:
                tv_shop_status.setVisibility(View.VISIBLE);
                // Both review states share the orange badge; background and text are set together
                // so a row reused from status 20 does not keep the red shape.
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_orangeff7a);
                tv_shop_status.setText("审核中");
                iv_close.setVisibility(View.GONE);
                break;
            case 20:
                tv_shop_status.setVisibility(View.VISIBLE);
                tv_shop_status.setBackgroundResource(R.drawable.shape_round_redff53);
                tv_shop_status.setText("审核失败");
                iv_close.setVisibility(View.GONE);
                break;
            case 40:
                tv_shop_status.setVisibility(View.GONE);
                iv_close.setVisibility(View.VISIBLE);
                break;
        }
    }
}
