/*
 * An image tile for one upload slot, built from three stacked full-size children: a center-cropped
 * image, a grey 点击上传 hint, and a translucent 上传中... overlay that starts hidden. Every setImage
 * method ends in show. For an empty source, show reveals the hint and clears the image; otherwise
 * it hands a File or URL string to Glide. setLoadingStatus only toggles the overlay and a flag. A
 * click forwards the index given to setCallback.
 */
package com.zj.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 上传图片的格子: 显示本地图或网络图, 没有图时显示"点击上传", 上传中盖一层"上传中..."; 点击交给 Callback
 */
public class UploadImgView extends FrameLayout {

    public interface Callback {
        void onClick(int index);
    }

    private ImageView mIvImage;
    private TextView mTvHint;
    private TextView mTvLoading;
    private boolean isLoading;
    /**
     * Index reported to the Callback on click; it stays 0 until setCallback is called.
     */
    private int mIndex;
    private Callback mCallback;

    public UploadImgView(Context context) {
        this(context, null);
    }

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        // 布局给 wrap_content 时也有一个图片格子的大小
        int minSize = (int) (100 * getResources().getDisplayMetrics().density);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);
        mIvImage = new ImageView(context);
        mIvImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvHint = new TextView(context);
        mTvHint.setText("点击上传");
        mTvHint.setTextColor(Color.parseColor("#999999"));
        mTvHint.setGravity(Gravity.CENTER);
        addView(mTvHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTvLoading = new TextView(context);
        mTvLoading.setText("上传中...");
        mTvLoading.setTextColor(Color.WHITE);
        mTvLoading.setBackgroundColor(0x99000000);
        mTvLoading.setGravity(Gravity.CENTER);
        mTvLoading.setVisibility(GONE);
        // Added last, so the overlay draws above both the image and the hint.
        addView(mTvLoading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setCallback do nothing.
                if (mCallback != null) {
                    mCallback.onClick(mIndex);
                }
            }
        });
    }

    /**
     * @param index 点击时回传给 Callback 的编号
     */
    public void setCallback(int index, Callback callback) {
        mIndex = index;
        mCallback = callback;
    }

    /**
     * 显示本地图片
     */
    public void setImagePath(String path) {
        show(TextUtils.isEmpty(path) ? null : new File(path));
    }

    /**
     * 显示网络图片
     */
    public void setImageResources(String url) {
        show(TextUtils.isEmpty(url) ? null : url);
    }

    /**
     * 有本地图时显示本地图, 否则显示网络图; 都没有时显示"点击上传"
     */
    public void setImageResources(String url, String path) {
        // A stored path whose file no longer exists falls back to the URL, so a removed local
        // photo still shows its uploaded copy.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            setImagePath(path);
        } else {
            setImageResources(url);
        }
    }

    private void show(Object model) {
        // The hint shows only when nothing will be loaded.
        mTvHint.setVisibility(model == null ? VISIBLE : GONE);
        if (model == null) {
            // Clearing Glide's request for the view keeps an earlier load from landing in it after
            // it was emptied.
            Glide.with(getContext()).clear(mIvImage);
            mIvImage.setImageDrawable(null);
        } else {
            // Glide takes either model: the File from setImagePath or the URL string.
            Glide.with(getContext()).load(model).into(mIvImage);
        }
    }

    public void setLoadingStatus(boolean loading) {
        // The flag only mirrors the overlay; clicks still reach the Callback while it is set.
        isLoading = loading;
        mTvLoading.setVisibility(loading ? VISIBLE : GONE);
    }

    public boolean isLoading() {
        return isLoading;
    }
}
