/*
 * Builds the main menu rows from MainBean: a local image resource as logo, a name, an intro and a
 * "new" badge whose visibility follows hasNew.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.MainBean;
import com.zj.youxms.R;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainBean,BaseViewHolder> {

    public MainAdapter(@Nullable List<MainBean> data) {
        this(R.layout.item_main,data);
    }

    public MainAdapter(int layoutResId, @Nullable List<MainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean item) {
        // resId is a resource id, so the logo is set directly rather than loaded through Glide.
        helper.setImageResource(R.id.iv_logo,item.resId);
        // setVisible hides with INVISIBLE, so rows keep the same layout whether or not the badge
        // shows.
        helper.setText(R.id.tv_name,item.name)
                .setText(R.id.tv_intro,item.intro)
                .setVisible(R.id.iv_new,item.hasNew);

    }

}
