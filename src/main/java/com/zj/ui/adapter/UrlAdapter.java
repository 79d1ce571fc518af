/*
 * Lists name and URL pairs and gives a gray background to any row whose URL equals the url passed
 * to the third constructor.
 */
package com.zj.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.model.bean.UrlBean;
import com.zj.youxms.R;

import java.util.List;

public class UrlAdapter extends BaseQuickAdapter<UrlBean, BaseViewHolder> {

    /**
     * The URL to highlight; it stays null with the first two constructors.
     */
    private String url;

    public UrlAdapter(@Nullable List<UrlBean> data) {
        this(R.layout.item_url, data);
    }

    public UrlAdapter(int layoutResId, @Nullable List<UrlBean> data) {
        super(layoutResId, data);
    }

    public UrlAdapter(@Nullable List<UrlBean> data, String url) {
        super(R.layout.item_url, data);
        this.url = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, UrlBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_url, item.url);

        // TextUtils.equals treats two nulls as equal, so when url is null, any item whose url is
        // also null is grayed.
        if (TextUtils.equals(url, item.url)) {
            helper.setBackgroundColor(R.id.ll_test_url_item, Color.GRAY);
        }
    }
}
