/*
 * One page of a ConvenientBanner: createView builds this holder's ImageView and UpdateUI loads the
 * item's imgUrl into it through Glide, so createView must run first for each holder.
 */
package com.zj.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.zj.model.bean.AdverItemBean;

/**
 * 首页轮播图的一页: 用 Glide 加载广告图片
 */
public class NetworkImageHolderView implements Holder<AdverItemBean> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        // CENTER_CROP fills the page and crops overflowing edges instead of leaving empty bands.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdverItemBean data) {
        Glide.with(context).load(data.imgUrl).into(mImageView);
    }
}
