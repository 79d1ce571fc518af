/*
 * Uploads one local image through MOssService, which gets the listener passed in at creation. Each
 * call picks the public or security bucket, builds a fresh object key and starts an async put.
 * Because the bucket is set right before each put, the two upload methods can be mixed on one
 * instance.
 */
package com.zj.model.mlib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 图片上传：选公共或加密（水印）bucket，生成对象名，经 MOssService 上传，
 * 结果（图片地址）经 IUIDisplayerListener 回到主线程
 */
public class MImageService {
    /**
     * OSS 服务地址；启动和测试时指向本机的替身服务
     */
    public static String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    private MOssService mOssService;

    private MImageService(IUIDisplayerListener listener) {
        mOssService = MOssService.getInstance(OSS_ENDPOINT, listener);
    }

    /**
     * 每次上传传入自己的回调，所以每次都新建
     */
    public static MImageService getInstance(IUIDisplayerListener listener) {
        return new MImageService(listener);
    }

    /**
     * 上传到公共 bucket
     */
    public void asyncPutImage(String localPath) {
        mOssService.SetBucketConfig(StaticContent.BUCKET_CONFIT_TAG_PUBLIC);
        mOssService.asyncPutImage(objectKey(localPath), localPath);
    }

    /**
     * 上传到加密 bucket，地址带水印后缀
     */
    public void asyncPutSecurityImage(String localPath) {
        mOssService.SetBucketConfig(StaticContent.BUCKET_CONFIT_TAG_SECURITY);
        mOssService.asyncPutImage(objectKey(localPath), localPath);
    }

    /**
     * 对象名：image/日期/随机名.扩展名
     */
    private static String objectKey(String localPath) {
        String suffix = ".jpg";
        // The extension is kept only when the last dot comes after the last slash. For example,
        // /a/b.PNG gives .png, while /a.b/c or a null path falls back to .jpg.
        int dot = localPath == null ? -1 : localPath.lastIndexOf('.');
        if (dot >= 0 && dot > localPath.lastIndexOf('/')) {
            suffix = localPath.substring(dot).toLowerCase(Locale.ENGLISH);
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // Dashes are stripped from the UUID, leaving 32 hex characters, and the date folder
        // follows the device clock.
        return "image/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + suffix;
    }
}
