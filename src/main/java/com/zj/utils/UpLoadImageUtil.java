/*
 * Uploads one image file through MImageService and reports the outcome to a LoadingListener. Each
 * callback carries the type given at construction, so one listener can tell several uploads apart.
 * upLoad wraps the listener in an adapter that ignores progress and download success, then chooses
 * the security or plain upload from the water flag. Results arrive later through those callbacks,
 * not as return values.
 */
package com.zj.utils;

import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;

/**
 * 上传一张图片，结果带着 type 回给 LoadingListener
 */
public class UpLoadImageUtil {

    private int type;
    //true 上传到加密（水印）bucket，如证件、银行卡；false 上传到公共 bucket，如签名
    private boolean water;
    private String picturePath;
    private LoadingListener listener;

    /**
     * The listener is called without a null check, so it must not be null; type is only passed
     * back, never interpreted.
     */
    public UpLoadImageUtil(int type, boolean water, String picturePath, LoadingListener listener) {
        this.type = type;
        this.water = water;
        this.picturePath = picturePath;
        this.listener = listener;
    }

    public void upLoad() {
        IUIDisplayerListener uiDisplayerListener = new IUIDisplayerListener() {
            @Override
            public void updateProgress(int i) {
            }

            @Override
            public void downloadComplete(Bitmap bitmap) {
            }

            @Override
            public void downloadFail(String s) {
                listener.failure(type, s);
            }

            @Override
            public void uploadComplete(String url) {
                Logger.i("upload_success:  " + url + "\n" + "type:   " + type);
                listener.success(type, url);
            }

            @Override
            public void uploadFail(String s) {
                Logger.i("upload_failure:  " + s + "\n" + "type:   " + type);
                listener.failure(type, s);
            }
        };
        // The adapter is passed into getInstance on each upload, so the upload must start after
        // that call.
        MImageService imageService = MImageService.getInstance(uiDisplayerListener);
        if (water) {
            imageService.asyncPutSecurityImage(picturePath);
        } else {
            imageService.asyncPutImage(picturePath);
        }
    }

    /**
     * 图片上传结果
     */
    public interface LoadingListener {
        void success(int type, String url);

        void failure(int type, String msg);
    }
}
