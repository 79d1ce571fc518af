/*
 * Serves the main screen with three tasks: loading its data, checking for a newer app version, and
 * fetching the splash advert. checkVersion compares the server's verNo with the fixed string
 * "2.3.5" through compareVersion and reports only a strictly newer version. downLoadSplashAdvert
 * and AdvertDownloadListener share state through PreUtil keys. The listener records the finished
 * file's URL, length and ftype and sets LOGIN_IS_ADVERT. The next downLoadSplashAdvert compares
 * these with the server reply and the file on disk to decide whether to download again.
 */
package com.zj.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseBean;
import com.zj.base.RxPresenter;
import com.zj.common.ApiConstants;
import com.zj.model.bean.LoginSplashAdvertBean;
import com.zj.model.bean.MainViewBean;
import com.zj.model.bean.VersionBean;
import com.zj.model.http.RxUtil;
import com.zj.model.http.ServerApi;
import com.zj.model.observable.BaseObserver;
import com.zj.presenter.contract.MainContract;
import com.zj.utils.PreUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.OkHttpClient;

public class MainPresenter extends RxPresenter implements MainContract.Presenter {

    private MainContract.View mView;

    public MainPresenter(MainContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void mainView(String shopId) {
        ServerApi.mainView(shopId)
                .compose(RxUtil.<BaseBean<MainViewBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<MainViewBean>>() {

                    @Override
                    public void error(String message) {
                        mView.hideProgress();
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<MainViewBean> mainbean) {
                        // A reply with null data is dropped without any call to the view.
                        if (mainbean.data != null) {
                            mView.mainViewSuccess(mainbean.data);
                        }
                    }

                });
    }

    @Override
    public void checkVersion() {
        ServerApi.checkVersion()
                .compose(RxUtil.<BaseBean<VersionBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<VersionBean>>() {

                    @Override
                    public void error(String message) {
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseBean<VersionBean> entity) {
                        VersionBean bean = entity.data;
                        if (bean != null) {
                            //判断版本
                            int comparisonValue = compareVersion(bean.verNo, "2.3.5");
                            // Positive only when the server version is newer. "2.4" gives a
                            // positive value and is reported, while "2.3.5" or "2.3.0" gives zero
                            // or less and is only logged.
                            if(comparisonValue>0){
                                Logger.i(">>>>>>>" + bean.verNo);
                                Logger.i(">>>>>>>" + "2.3.5");
                                Logger.i(">>>>>>>" + 1);
                                mView.checkVersionSuccess(bean);
                            } else {
                                Logger.i(">>>>>>>" + -1);
                            }
                        }
                    }

                });
    }

    /**
     * Compares dotted versions segment by segment and pads the shorter one with "0". Numeric
     * segments compare as integers, so "2.10" beats "2.3.5" at the second segment (10 > 3), and
     * "2.3.5" against "2.3" compares 5 with the padded 0. A segment that is not a plain integer
     * falls back to string comparison, so "3b" against "3" is positive. The first nonzero result
     * is returned; if all segments match, the result is 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                c = Integer.compare(Integer.parseInt(p), Integer.parseInt(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 开屏页广告下载
     */
    public class AdvertDownloadListener extends DownloadListener {
        /**
         * Name of the file under ApiConstants.APP_PATH + "advert/", deleted again if the download
         * fails or is removed.
         */
        private String fileName;
        private int ftype;
        private Context mContext;
        /**
         * Advert file URL, saved as LOGIN_ADVERT_URL on finish so the next downLoadSplashAdvert
         * can tell whether the server still sends the same file.
         */
        private String url;

        /**
         * Leaves fileName, url and mContext null and ftype 0. This file only uses the
         * five-argument constructor.
         */
        public AdvertDownloadListener(Object tag) {
            super(tag);
        }

        public AdvertDownloadListener(Object tag, String fileName, int ftype, Context mContext, String url) {
            super(tag);
            this.fileName = fileName;
            this.ftype = ftype;
            this.mContext = mContext;
            this.url = url;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Logger.i("---------------"+System.currentTimeMillis());
            // The length is stored as a string because downLoadSplashAdvert later compares it with
            // String.valueOf of the file's length on disk. A file of any other size is downloaded
            // again.
            long length = file.length();
            Logger.i("开屏广告下载成功: "+length);
            // LOGIN_IS_ADVERT becomes true here, after the whole file is written.
            // downLoadSplashAdvert sets it to false before starting a download.
            PreUtil.putBoolean(mContext, "LOGIN_IS_ADVERT", true);
            PreUtil.putString(mContext, "LOGIN_ADVERT_FILE_LENGTH", String.valueOf(length));
            PreUtil.putString(mContext, "LOGIN_ADVERT_URL", url);
            PreUtil.putInt(mContext, "LOGIN_ADVERT_FTYPE", ftype);
        }

        @Override
        public void onError(Progress progress) {
            Logger.i("---------------"+System.currentTimeMillis());
            Logger.i("开屏广告下载失败");
            // Removing the partial file makes the next exists check fail, so the advert is fetched
            // again.
            File file = new File(ApiConstants.APP_PATH + "advert/" + fileName);
            if (file.exists()) {
                file.delete();
            }
        }

        @Override
        public void onRemove(Progress progress) {
            File file = new File(ApiConstants.APP_PATH + "advert/" + fileName);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 下载开屏广告图片
     *
     * @param context
     */
    @Override
    public void downLoadSplashAdvert(Context context) {
        ServerApi.getSplashAdvert("1")
                .compose(RxUtil.<BaseBean<LoginSplashAdvertBean>>defaultBaseResult())
                .subscribe(new BaseObserver<BaseBean<LoginSplashAdvertBean>>() {

                    /**
                     *
                     * @param message 具体错误
                     */
                    @Override
                    public void error(String message) {
                        mView.showMsg(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<LoginSplashAdvertBean> bean) {
                        LoginSplashAdvertBean data = bean.data;
                        if (data != null) {
                            String fileUrl = data.fileUrl;
                            String linkUrl = data.linkUrl;
                            LogUtil.d("url=" + fileUrl);
                            // The stored URL and length are read before anything is written, so
                            // they describe the last finished download.
                            String url = PreUtil.getString(context, "LOGIN_ADVERT_URL");
                            String fileLength = PreUtil.getString(context, "LOGIN_ADVERT_FILE_LENGTH");
                            PreUtil.putString(context, "LOGIN_ADVERT_LINK_URL", linkUrl);
                            //后缀的起始位置
                            int endIndexOfType = fileUrl.lastIndexOf(".");
                            int ftype = data.ftype;
                            PreUtil.getInt(context, "LOGIN_ADVERT_FTYPE");
                            //显示时长
                            int showTime = data.showTime;
                            PreUtil.putInt(context, "LOGIN_ADVERT_TIME", showTime);
                            String fileName;
                            // The local name is a prefix chosen by ftype plus the URL's suffix
                            // from its last dot. ftype 0 gives "001", 1 gives "002" and any other
                            // value "003", so a fileUrl "pic.jpg" with ftype 1 is saved as
                            // "002.jpg".
                            if (ftype == 0) {
                                fileName = "001" + fileUrl.substring(endIndexOfType);
                            } else if (ftype == 1) {
                                fileName = "002" + fileUrl.substring(endIndexOfType);
                            } else {
                                fileName = "003" + fileUrl.substring(endIndexOfType);
                            }
                            File file = new File(ApiConstants.APP_PATH + "advert/" + fileName);
                            String fileLength2 = String.valueOf(file.length());
                            Logger.i("---------------"+System.currentTimeMillis());
                            // The cached file is reused only if it exists, the server URL equals
                            // the stored one and its size equals the stored length. Any mismatch
                            // triggers a new download.
                            if (file.exists() && TextUtils.equals(fileUrl, url) && TextUtils.equals(fileLength2, fileLength)) {
                                PreUtil.putBoolean(context, "LOGIN_IS_ADVERT", true);
                            } else {
                                // Cleared before downloading, so LOGIN_IS_ADVERT stays false until
                                // onFinish of this download sets it to true.
                                PreUtil.putBoolean(context, "LOGIN_IS_ADVERT", false);
                                // The request uses a newly built OkHttpClient.
                                GetRequest<File> request = OkGo.<File>get(fileUrl)//
                                        .client(new OkHttpClient());
                                // The task is tagged "advert", the same tag given to
                                // AdvertDownloadListener. It is saved into APP_PATH + "advert/"
                                // under the fileName built above.
                                OkDownload.request("advert", request)//
                                        .fileName(fileName)
                                        .folder(ApiConstants.APP_PATH + "advert/")
                                        .save()//
                                        .register(new AdvertDownloadListener("advert", fileName, ftype, context, fileUrl))//
                                        .start();
                            }
                        } else {
                            // A reply without advert data clears the flag and leaves any existing
                            // file on disk.
                            PreUtil.putBoolean(context, "LOGIN_IS_ADVERT", false);
                        }
                    }
                });
    }
}
