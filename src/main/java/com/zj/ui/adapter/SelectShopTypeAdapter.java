/*
 * Shows selectable shop types: each row has a first-level trade name, a tick or untick image, and
 * the second-level service names joined into one line. The tick follows item.trade.showImage, so
 * selection state is kept in the beans; setPosition stores a position and refreshes every row.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.YouShopTypeBean;
import com.zj.youxms.R;

import java.util.List;

public class SelectShopTypeAdapter extends BaseQuickAdapter<YouShopTypeBean, BaseViewHolder> {
    private int mPosition = -1;

    public SelectShopTypeAdapter(@Nullable List<YouShopTypeBean> data) {
        this(R.layout.item_shop_linea_type, data);
    }

    public SelectShopTypeAdapter(int layoutResId, @Nullable List<YouShopTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouShopTypeBean item) {

        //拼接二级信息
        String type2Name = "";
        // Joins the servproj names with "、" and no trailing separator, e.g. A, B, C gives "A、B、C"
        // and a single entry gives just its name; a null or empty list leaves the text empty.
        List<YouShopTypeBean.ServprojBean> servproj = item.servproj;
        if (servproj != null && servproj.size() > 0) {

            for (int i = 0; i < servproj.size(); i++) {

                if (i != servproj.size() - 1) {
                    type2Name += servproj.get(i).servproj_name + "、";
                } else {
                    type2Name += servproj.get(i).servproj_name;
                }
            }
        } else if (servproj != null && servproj.size() == 1) {
            type2Name = servproj.get(0).servproj_name;
        }
        // The image is set in both branches so a recycled row never keeps another item's tick.
        ImageView iv_select_state = helper.getView(R.id.iv_select_state);
        if (item.trade.showImage) {
            iv_select_state.setImageResource(R.drawable.tick);
        } else {
            iv_select_state.setImageResource(R.drawable.untick);
        }

        helper.setText(R.id.tv_shop_type1_name, item.trade.tradeName)
                .setText(R.id.tv_shop_type2_name, type2Name);
    }

    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
}
