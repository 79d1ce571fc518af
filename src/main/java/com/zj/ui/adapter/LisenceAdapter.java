/*
 * Image grid for licence photos. A bean flagged isAdd shows a fixed drawable as an add tile, and
 * the other beans load their url with Glide. Click handlers for the image and the delete icon are
 * registered through the holder, so taps reach the adapter's child click listener.
 */
package com.zj.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.LisenceBean;
import com.zj.youxms.R;

import java.util.List;

public class LisenceAdapter extends BaseQuickAdapter<LisenceBean,BaseViewHolder> {

    public LisenceAdapter(List<LisenceBean> data) {
        this(R.layout.item_lisence, data);
    }

    public LisenceAdapter(int layoutResId, @Nullable List<LisenceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LisenceBean item) {
        // A null entry returns early and leaves the row's views as they were.
        if (item == null) return;
        if (item.isAdd) {
            Glide.with(mContext).load(R.drawable.activity).into((ImageView) helper.getView(R.id.iv_image));
        } else {
            Glide.with(mContext).load(item.url).into((ImageView) helper.getView(R.id.iv_image));
        }
        // The add tile hides the delete icon; setVisible uses INVISIBLE, so the icon keeps its
        // space.
        helper.setVisible(R.id.iv_delete,!item.isAdd)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_image);
    }
}
