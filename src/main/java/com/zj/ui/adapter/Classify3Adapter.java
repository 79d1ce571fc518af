/*
 * Third-level category list. Every row gets the same selector background and a hidden square. Only
 * the check image and text selected state depend on whether the row's layout position equals
 * mPosition, which starts at 0. setPosition updates that index and refreshes all rows.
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
import com.zj.model.bean.Classify3Bean;
import com.zj.youxms.R;

import java.util.List;

public class Classify3Adapter extends BaseQuickAdapter<Classify3Bean,BaseViewHolder> {

    public Classify3Adapter(@Nullable List<Classify3Bean> data) {
        this(R.layout.item_classify1,data);
    }

    public Classify3Adapter(@LayoutRes int layoutResId, @Nullable List<Classify3Bean> data) {
        super(layoutResId, data);
    }

    private int mPosition = 0;

    public void setPosition(int position){
        this.mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify3Bean item) {
        View v_square = helper.getView(R.id.v_square);
        ImageView imageView = helper.getView(R.id.iv_check);
        LinearLayout linearLayout = helper.getView(R.id.ll_parent);
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.categoryName);
        // The background is a selector drawable, so its look follows the view's state rather than
        // being swapped per row.
        linearLayout.setBackgroundResource(R.drawable.selector_classifybg_1);
        // The square from the shared layout is hidden on every bind, so recycled rows stay
        // consistent.
        v_square.setVisibility(View.INVISIBLE);
        // Compares the layout position, where the row currently sits, against the stored index.
        if (mPosition == helper.getLayoutPosition()){
            imageView.setVisibility(View.VISIBLE);
            textView.setSelected(true);
        }else {
            imageView.setVisibility(View.INVISIBLE);
            textView.setSelected(false);
        }
    }


}
