/*
 * Second-level category list using the same single-selection scheme as the first level. mPosition,
 * 0 at first, is compared with each row's adapter position to set the classify3 background, text
 * selected state and check image. It reuses the item_classify1 layout and leaves the v_square
 * view's visibility untouched.
 */
package com.zj.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.Classify2Bean;
import com.zj.youxms.R;

import java.util.List;

public class Classify2Adapter extends BaseQuickAdapter<Classify2Bean,BaseViewHolder> {

    public Classify2Adapter(@Nullable List<Classify2Bean> data) {
        this(R.layout.item_classify1,data);
    }

    public Classify2Adapter(@LayoutRes int layoutResId, @Nullable List<Classify2Bean> data) {
        super(layoutResId, data);
    }

    /**
     * Index of the highlighted row; a value matching no row highlights nothing.
     */
    private int mPosition = 0;

    /**
     * Rebinding all rows clears the highlight on the old row and applies it to the new one.
     */
    public void setPosition(int position){
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify2Bean item) {
        helper.getView(R.id.v_square);
        ImageView imageView = helper.getView(R.id.iv_check);
        LinearLayout linearLayout = helper.getView(R.id.ll_parent);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.categoryName);
        // The selected state on the text is what a state-based text colour in the layout reacts
        // to.
        if (mPosition == helper.getAdapterPosition()){
            linearLayout.setBackgroundResource(R.color.classify3);
            textView.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setBackgroundResource(android.R.color.transparent);
            textView.setSelected(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }


}
