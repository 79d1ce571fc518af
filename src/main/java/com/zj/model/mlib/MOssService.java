/*
 * Wraps an OSS client for image download, single-request image upload and multipart upload against
 * one bucket chosen from StaticContent.BUCKET_CONFIG. Download and single upload use the SDK's
 * async calls. Their callbacks turn results into numbered messages on a Handler bound to the main
 * looper, which forwards them to the IUIDisplayerListener on the main thread. The oss and bucket
 * fields are shared by every call and by an MMultiPartUploadManager, which is rebuilt whenever
 * InitOss or SetBucketConfig changes them. initOSS builds a client whose credentials come from
 * MSTSGetter and starts on the public bucket configuration.
 */
package com.zj.model.mlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zj.XmsApp;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public class MOssService {
    /**
     * Set only by getInstance, which assigns a freshly built service on every call, so it holds
     * the most recent one rather than a reused instance.
     */
    private static MOssService mMOssService;
    private OSS oss;
    private String bucket;
    /**
     * Index into BUCKET_CONFIG last chosen by SetBucketConfig. Its default 0 equals
     * BUCKET_CONFIT_TAG_PUBLIC, matching the row initOSS loads, and the handler checks it when
     * building an upload URL.
     */
    private int mBucketConfigTag;
    private String mCallbackHostUrl;
    private MMultiPartUploadManager multiPartUploadManager;

    private IUIDisplayerListener mUIDisplayer;
    private Handler mHandler;
    /**
     * When null, asyncPutImage sends no server callback parameters with the upload.
     */
    private String callbackAddress;
    private TokenSuccessListener MtokenSuccessListener;
    /**
     * Part size handed to the multipart manager: 1024 * 256 = 262,144 bytes.
     */
    private static final int partSize = 1024 * 256;

    public MOssService(OSS oss, String bucket, String callbackHostUrl, IUIDisplayerListener uiDisplayListener) {
        this.oss = oss;
        this.bucket = bucket;
        this.mCallbackHostUrl = callbackHostUrl;
        mUIDisplayer = uiDisplayListener;
        // Message codes sent by the callbacks below: 1 carries a Bitmap, 2 and 4 an error string,
        // 3 the uploaded object key, 5 an Integer percentage. Each case does nothing if no
        // listener is set.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // 下载成功
                        final Bitmap bitmap = (Bitmap) msg.obj;
                        if (mUIDisplayer != null) {
                            mUIDisplayer.downloadComplete(bitmap);
                        }
                        break;
                    case 2:
                        // 下载失败
                        String error = (String) msg.obj;
                        if (mUIDisplayer != null) {
                            mUIDisplayer.downloadFail(error);
                        }
                        break;
                    case 3:
                        // 上传成功
                        String objKey = (String) msg.obj;
                        // The URL is the configured host prefix followed by the object key. For
                        // example, key a/b.jpg under tag 0 gives the public host with a/b.jpg
                        // appended, and the security tag also adds a fixed suffix.
                        String imgUri = mCallbackHostUrl + objKey;
                        if (mBucketConfigTag == StaticContent.BUCKET_CONFIT_TAG_SECURITY) {
                            imgUri += "!water";
                        }
                        if (mUIDisplayer != null) {
                            mUIDisplayer.uploadComplete(imgUri);
                        }
                        break;
                    case 4:
                        // 上传失败
                        String error2 = (String) msg.obj;
                        if (mUIDisplayer != null) {
                            mUIDisplayer.uploadFail(error2);
                        }
                        break;
                    case 5:
                        // 更新进度
                        int progress = (Integer) msg.obj;
                        if (mUIDisplayer != null) {
                            mUIDisplayer.updateProgress(progress);
                        }
                        break;
                }
            }
        };

        // The manager receives the oss and bucket values held right now. Later InitOss or
        // SetBucketConfig calls build a new manager with the updated values.
        this.multiPartUploadManager = new MMultiPartUploadManager(this.oss, this.bucket, partSize, uiDisplayListener, mHandler);
    }

    /**
     * Builds a new service through initOSS on every call and records it in the static field.
     */
    public static MOssService getInstance(String endpoint, IUIDisplayerListener uiDisplayListener) {
        return mMOssService = initOSS(endpoint, uiDisplayListener);
    }

    public static MOssService initOSS(String endpoint, IUIDisplayerListener uiDisplayListener) {
        MSTSGetter stsGetter = new MSTSGetter();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(25 * 1000); // 连接超时
        conf.setSocketTimeout(25 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        // The STS getter is the credential provider, so the SDK obtains temporary keys from it
        // rather than from keys held here.
        OSSClient client = new OSSClient(XmsApp.getInstance(), endpoint, stsGetter, conf);

        // Row 0 is the BUCKET_CONFIT_TAG_PUBLIC entry, so a new service starts on the public
        // bucket and host.
        String testBucket = StaticContent.BUCKET_CONFIG[0][0];
        String callbackHostUrl = StaticContent.BUCKET_CONFIG[0][1];
        return new MOssService(client, testBucket, callbackHostUrl, uiDisplayListener);
    }

    /**
     * Rebuilds the multipart manager so later multipart uploads use the new client. Get and put
     * calls read the oss field directly and pick it up at once.
     */
    public void InitOss(OSS oss) {
        this.oss = oss;
        this.multiPartUploadManager = new MMultiPartUploadManager(this.oss, this.bucket, partSize, mUIDisplayer, mHandler);
    }

    /**
     * configTag must be 0 or 1, the row indices of BUCKET_CONFIG; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void SetBucketConfig(int configTag) {
        this.mBucketConfigTag = configTag;
        String[][] config = StaticContent.BUCKET_CONFIG;
        this.bucket = config[configTag][0];
        this.mCallbackHostUrl = config[configTag][1];
        this.multiPartUploadManager = new MMultiPartUploadManager(this.oss, this.bucket, partSize, mUIDisplayer, mHandler);
    }

    /**
     * 获取图片
     */
    public void asyncGetImage(String objectKey) {
        // A null or empty key logs a warning and returns without any handler message, so the
        // listener hears nothing.
        if (objectKey == null || objectKey.equals("")) {
            Log.w("AsyncGetImage", "ObjectNull");
            return;
        }

        // The bucket is read now, so a later SetBucketConfig call does not redirect this request.
        GetObjectRequest get = new GetObjectRequest(bucket, objectKey);

        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>(){
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // When both exceptions are present, the service exception's text replaces the
                // client one. With neither, the message carries an empty string.
                String error = "";
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    error = clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    error = serviceException.toString();

                }
                if (mHandler != null) {
                    mHandler.obtainMessage(2, error).sendToTarget();
                }
            }

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功
                InputStream inputStream = result.getObjectContent();
                // The content stream is wrapped so that decoding the bitmap reports download
                // progress, with the response's content length as the total.
                ProgressInputStream progressInputStream = new ProgressInputStream(inputStream, new OSSProgressCallback<GetObjectRequest>() {
                    @Override
                    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                        Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                        // Integer arithmetic truncates: 384 of 1024 bytes gives 38400 / 1024 = 37.
                        // The clamp keeps the result between 0 and 100.
                        int progress = (int) (100 * currentSize / totalSize);

                        if (mHandler != null) {
                            if (progress > 100) {
                                progress = 100;
                            } else if (progress < 0) {
                                progress = 0;
                            }
                            Message msg = mHandler.obtainMessage(5, progress);
                            // The percentage is also stored in arg1, though the handler reads only
                            // obj.
                            msg.arg1 = progress;
                            msg.sendToTarget();
                        }
                    }
                }, result.getContentLength());

                // decodeStream pulls bytes through the wrapper on this callback thread, which
                // drives the progress callbacks. It returns null when the data cannot be decoded,
                // and code 1 is still sent with that null.
                Bitmap m = BitmapFactory.decodeStream(progressInputStream);

                try {
                    if (mHandler != null) {
                        mHandler.obtainMessage(1, m).sendToTarget();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 大文件分片上传。
     *
     * @param objectKey 上传后的存储地址和名称
     * @param fileName  本地文件名
     * @return 如果文件存在，就上传并返回 MPauseableUploadTask 对象；如果文件不存在则返回null。
     */
    public MPauseableUploadTask asyncMultiPartUpload(String objectKey, String fileName) {
        // objectKey must not be null, since equals is called on it directly. An empty key or a
        // missing local file returns null without starting anything.
        if (objectKey.equals("")) {
            Log.w("AsyncMultiPartUpload", "ObjectNull");
            return null;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            Log.w("AsyncMultiPartUpload", "FileNotExist");
            Log.w("LocalFile", fileName);
            return null;
        }

        Log.d("MultiPartUpload", fileName);

        // The manager targets the client and bucket it was built with at the last constructor,
        // InitOss or SetBucketConfig call.
        return multiPartUploadManager.asyncUpload(objectKey, fileName);
    }

    /**
     * 异步上传图片
     */
    public void asyncPutImage(String objectKey, String localFile) {
        // Same checks as the multipart path, but a rejected call only returns, with no listener
        // notice.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return;
        }

        // Uploads the whole file in one request to the bucket held at this moment.
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);
        if (callbackAddress != null) {
            // After storing the object, the OSS service posts to callbackUrl and substitutes the
            // stored object's key for ${object} in the body.
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackAddress);
                    put("callbackBody", "filename=${object}");
                }
            });
        }

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Same truncating percentage and clamp as the download path; for example, 1 of 3
                // bytes gives 100 / 3 = 33.
                int progress = (int) (100 * currentSize / totalSize);
                if (mHandler != null) {
                    if (progress > 100) {
                        progress = 100;
                    } else if (progress < 0) {
                        progress = 0;
                    }
                    mHandler.obtainMessage(5, progress).sendToTarget();
                }
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                String error = "";
                // As in the download path, a service exception's text overrides a client one
                // before code 4 is sent.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    error = clientExcepion.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    error = serviceException.toString();
                }

                if (mHandler != null) {
                    mHandler.obtainMessage(4, error).sendToTarget();
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                if (mHandler != null) {
                    // Only the object key is sent. The handler builds the URL from the host and
                    // tag current when the message is handled, not when the upload began.
                    mHandler.obtainMessage(3, request.getObjectKey()).sendToTarget();
                }
            }
        });

    }


    public void setCallbackAddress(String callback) {
        this.callbackAddress = callback;
    }

    public void setOnTokenListener(TokenSuccessListener tokenListener) {
        MtokenSuccessListener = tokenListener;
    }

    /**
     * Replaces the listener the handler reports to. The multipart manager, given a listener when
     * it was built, is not rebuilt here.
     */
    public void setmUIDisplayer(IUIDisplayerListener mUIDisplayer) {
        this.mUIDisplayer = mUIDisplayer;
    }

    /**
     * Relays a token-ready signal to the listener registered through setOnTokenListener, doing
     * nothing if none is set.
     */
    public void success() {
        if (MtokenSuccessListener != null) {
            MtokenSuccessListener.tokenSuccess();
        }
    }


}
