/*
 * Sectioned filter picker. Header rows show a section title, and content rows show a FilterBean's
 * name with its select flag mapped onto the TextView's selected state. Both row layouts use the
 * same textview id, so each convert method sets only that one view.
 */
package com.zj.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.FilterBean;
import com.zj.model.bean.FilterSection;
import com.zj.youxms.R;

import java.util.List;

public class FilterAdapter extends BaseSectionQuickAdapter<FilterSection, BaseViewHolder> {

    public FilterAdapter(List<FilterSection> list) {
        this(R.layout.item_filter, R.layout.item_filter_header, list);
    }

    public FilterAdapter(int layoutResId, int headLayoutResId, List<FilterSection> list) {
        super(layoutResId, headLayoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterSection item) {
        TextView tvFilter = helper.getView(R.id.textview);
        FilterBean bean = item.t;
        tvFilter.setText(bean.name);
        // Selection is read from the bean on each bind, so toggling bean.select and refreshing is
        // how a choice appears.
        tvFilter.setSelected(bean.select);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FilterSection item) {
        helper.setText(R.id.textview, item.header);
    }
}
