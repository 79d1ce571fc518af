/*
 * Keeps a static list of ImageViews that are spinning so that cancle can stop all of them at once.
 * showLoading adds a view and stopLoading removes it, and setLoadingStatus also switches
 * visibility.
 */
package com.zj.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传中的转圈: showLoading 让 ImageView 一直旋转, stopLoading 停下, cancle 停下全部 (页面销毁时)
 */
public class ViewLoadingUtil {

    /**
     * A view stays listed until stopLoading or cancle removes it.
     */
    private static List<ImageView> sLoadingViews = new ArrayList<>();

    public static void showLoading(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Relative pivots of 0.5 rotate around the view's centre: one turn every 1000 ms at
        // constant speed, repeated without end.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);
        // Calling again replaces the running animation, and the contains check keeps one list
        // entry per view.
        if (!sLoadingViews.contains(imageView)) {
            sLoadingViews.add(imageView);
        }
    }

    public static void stopLoading(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.clearAnimation();
        // Removing a view that is not listed does nothing.
        sLoadingViews.remove(imageView);
    }

    /**
     * 显示并转圈, 或停下并隐藏
     */
    public static void setLoadingStatus(boolean loading, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // GONE also frees the view's layout space while it is not loading.
        imageView.setVisibility(loading ? ImageView.VISIBLE : ImageView.GONE);
        if (loading) {
            showLoading(imageView);
        } else {
            stopLoading(imageView);
        }
    }

    public static void cancle() {
        for (ImageView imageView : sLoadingViews) {
            imageView.clearAnimation();
        }
        // The list is cleared after the loop, because removing entries inside the for-each would
        // throw ConcurrentModificationException.
        sLoadingViews.clear();
    }
}
