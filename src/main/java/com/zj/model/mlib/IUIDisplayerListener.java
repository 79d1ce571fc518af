package com.zj.model.mlib;

import android.graphics.Bitmap;

/**
 * 此接口主要实现对上传和下载回调进行处理
 */
public interface IUIDisplayerListener {
    // 下载成功
    int DOWNLOAD_OK = 1;
    // 下载失败
    int DOWNLOAD_FAIL = 2;
    // 上传成功
    int UPLOAD_OK = 3;
    // 上传失败
    int UPLOAD_FAIL = 4;
    // 更新上传或下载进度
    int UPDATE_PROGRESS = 5;

    /**
     * 下载完成将图片结果返回
     */
    void downloadComplete(Bitmap bitmap);

    /**
     * 上传完成将图片fid返回
     */
    void uploadComplete(String fid);

    /**
     * 下载失败
     */
    void downloadFail(String message);

    /**
     * 上传失败
     */
    void uploadFail(String message);

    /**
     * 更新进度条
     */
    void updateProgress(int progress);
}
