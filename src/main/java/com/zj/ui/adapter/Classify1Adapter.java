/*
 * First-level category list with single selection. mPosition holds the selected adapter position,
 * and each bind compares it with the row's position to switch a side square, background colour,
 * text selected state and check image. setPosition stores a new index and rebinds every row, so
 * the old and new selections both update.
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
import com.zj.model.bean.Classify1Bean;
import com.zj.youxms.R;

import java.util.List;

public class Classify1Adapter extends BaseQuickAdapter<Classify1Bean,BaseViewHolder> {

    public Classify1Adapter(@Nullable List<Classify1Bean> data) {
        this(R.layout.item_classify1,data);
    }

    public Classify1Adapter(@LayoutRes int layoutResId, @Nullable List<Classify1Bean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0 so the first category appears selected before any call to setPosition.
     */
    private int mPosition = 0;

    public void setPosition(int position){
        this.mPosition = position;
        // A full refresh is used because the previously selected row also has to be redrawn as
        // unselected.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify1Bean item) {
        View v_square = helper.getView(R.id.v_square);
        ImageView imageView = helper.getView(R.id.iv_check);
        LinearLayout linearLayout = helper.getView(R.id.ll_parent);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.categoryName);
        // e.g. after setPosition(2), only the row at adapter position 2 gets the square, the
        // classify2 background and the check image; all others are reset.
        if (mPosition == helper.getAdapterPosition()){
            v_square.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundResource(R.color.classify2);
            textView.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        }else {
            v_square.setVisibility(View.INVISIBLE);
            linearLayout.setBackgroundResource(android.R.color.transparent);
            textView.setSelected(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }


}
