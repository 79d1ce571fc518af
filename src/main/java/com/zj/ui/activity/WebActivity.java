/*
 * Hosts a WebView that loads the URL, title and link type passed as Intent extras, and lets page
 * JavaScript call native photo capture or gallery pick, image upload and location. The page calls
 * uploadImage or setLocationListener on the "YouXuan" bridge, passing the name of a JS function.
 * The activity stores that name and later answers by loading "javascript:name(\"...\")" URLs into
 * the same WebView. Bridge calls are ignored unless the current page has the same scheme and
 * authority as the opened URL. Photo results arrive through the TakePhoto callbacks, which report
 * to the page and then upload the original image. isResume is true from initView until onDestroy,
 * and the location and upload callbacks check it before touching the WebView.
 */
package com.zj.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.common.ApiConstants;
import com.zj.model.http.RxUtil;
import com.zj.model.mlib.IUIDisplayerListener;
import com.zj.model.mlib.MImageService;
import com.zj.utils.YXVersionUtil;
import com.zj.view.SelectPicPopupWindow;
import com.zj.youxms.R;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Implements TakeResultListener to receive capture and pick results, and InvokeListener so
 * TakePhoto's permission checks are routed through invoke().
 */
public class WebActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.web_progressbar)
    ProgressBar mProgressbar;
    @BindView(R.id.web_webview)
    WebView mWebView;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private String mTitle = null;
    private String mUrl;
    /**
     * Written by the WebViewClient on every page start and read by isOpenedOrigin from JavaScript
     * bridge calls, which WebView runs on its own thread, hence volatile.
     */
    private volatile String mPageUrl;//当前页面地址
    /**
     * Name of the page's JS function that receives photo and upload results; it is set by
     * uploadImage and replaced on each later call.
     */
    private String mMethodName;
    private String mLocationMethodName;
    /**
     * Set true in initView and false in onDestroy; async callbacks use it to decide whether the
     * WebView may still be used.
     */
    private boolean isResume;
    /**
     * Holds the delayed progress-bar hiding subscription so onDestroy can dispose it; each page
     * reaching 100% replaces it.
     */
    private Disposable mDisposable;
    private String mUrlType;
    private LocationTracker mTracker;

    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    // 定位
    private void getLocation(Context context) {
        // Stops the previous tracker so repeated setLocationListener calls keep only one listener
        // running, the newest one held in mTracker.
        if (mTracker != null) mTracker.stopListening();
        // Uses GPS and network but not passive providers; if no fix arrives within 3000 ms,
        // onTimeout fires instead.
        LocationTracker tracker = new LocationTracker(context, new TrackerSettings().setUseGPS
                (true).setUseNetwork(true).setUsePassive(false).setTimeout(3000)) {
            @Override
            public void onLocationFound(final Location location) {
                if (location != null && isResume) {
                    // WebView must be driven from the UI thread, so the script is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Longitude comes first: longitude 116.4 and latitude 39.9 give
                            // javascript:fn("116.4,39.9").
                            String result = "javascript:" + mLocationMethodName + "(\"" + location.getLongitude() +
                                    "," + location.getLatitude() + "\")";
                            mWebView.loadUrl(result);
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                if (isResume) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A timeout is reported to the same JS function as the literal string
                            // "timeOut" instead of coordinates.
                            String result = "javascript:" + mLocationMethodName + "(\"" + "timeOut" + "\")";
                            mWebView.loadUrl(result);
                        }
                    });
                }
            }
        };

        mTracker = tracker;
        tracker.startListening();
    }

    private void pickImage() {
        // The file is named by the current millisecond time, and its parent directories are
        // created on first use.
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

        Uri imageUri = Uri.fromFile(file);

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);

        // The chosen image comes back through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onPickFromGallery();
    }

    // 选择拍照或者相册
    SelectPicPopupWindow selectPicPopupWindow;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup is closed before either action starts, so it is not left over the camera
            // or gallery screen.
            selectPicPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pick_photo://拍照
                    takeImage();
                    break;
                case R.id.btn_take_photo://相册
                    pickImage();
                    break;
                default:
                    break;
            }
        }
    };

    private void selectedImage() {
        // A new popup is built on each request and shown at the bottom center of the WebView.
        selectPicPopupWindow = new SelectPicPopupWindow(this, itemsOnClick);
        selectPicPopupWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 拍照
    private void takeImage() {
        File file = new File(ApiConstants.APP_PATH, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(getWindowManager().getDefaultDisplay().getWidth()).setAspectY(800);
        builder.setWithOwnCrop(false);
        // The camera writes the photo to imageUri, and the result arrives through the take*
        // callbacks.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * Uploads the image at picPath through MImageService and reports the outcome to mMethodName:
     * success passes the uploaded path, and both failure callbacks pass "uploadFail". Progress and
     * download events are ignored.
     */
    public void UpAvatarPicWater(String picPath) {
        MImageService.getInstance(new IUIDisplayerListener() {
            @Override
            public void updateProgress(int vProgress) {

            }

            @Override
            public void downloadComplete(Bitmap pReturnBmp) {

            }

            @Override
            public void downloadFail(String pFullPath) {
                if (isResume) {
                    String result = "javascript:" + mMethodName + "(\"" + "uploadFail" + "\")";
                    mWebView.loadUrl(result);
                    Log.d("test", "------------身份证图片上传失败" + pFullPath);
                }
            }

            @Override
            public void uploadComplete(String pFullPath) {
                // For example, uploadComplete("dir/a.jpg") produces javascript:fn("dir/a.jpg").
                // The script is built first but only loaded while the activity is alive.
                String result = "javascript:" + mMethodName + "(\"" + pFullPath + "\")";
                if (isResume) {
                    mWebView.loadUrl(result);
                    Log.d("test", "------------身份证图片上传成功" + pFullPath);
                }
            }

            @Override
            public void uploadFail(String pFullPath) {
                if (isResume) {
                    String result = "javascript:" + mMethodName + "(\"" + "uploadFail" + "\")";
                    mWebView.loadUrl(result);
                    Log.d("test", "------------身份证图片上传失败" + pFullPath);
                }
            }
        }).asyncPutSecurityImage(picPath);
    }

    /**
     * Created lazily and bound through TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so each TakePhoto call has its permissions checked via invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setBackToolBar();

        isResume = true;

        mTitle = this.getIntent().getStringExtra("WEB_TITLE");
        mUrl = getIntent().getStringExtra("WEB_URL");
        mUrlType = getIntent().getStringExtra("URL_TYPE");
        // Starting mPageUrl at mUrl lets the origin check pass for bridge calls made before the
        // first onPageStarted.
        mPageUrl = mUrl;

        // If the title extra is empty, a placeholder is shown. Only a null mTitle is replaced by
        // the page title later, so an empty-string extra keeps the placeholder.
        if (TextUtils.isEmpty(mTitle)) setTitle("标题");
        else setTitle(mTitle);

        mWebView.loadUrl(mUrl);

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11; it hides the on-screen zoom buttons
        // while pinch zoom stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.getSettings().setDisplayZoomControls(false);
        }

        WebSettings settings = mWebView.getSettings();

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        // Appends " YouxMs/" plus the app version name, so pages can tell they run inside this
        // app.
        String userAgentString = settings.getUserAgentString() + " YouxMs/" + YXVersionUtil.getVersionName();

        settings.setUserAgentString(userAgentString);

        Log.d("app", "userAgent=" + settings.getUserAgentString());


        WebChromeClient myWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar bar = mProgressbar;
                if (bar != null) {
                    // At 100 the bar is filled and then hidden 300 ms later on the main thread, so
                    // the full bar is briefly visible.
                    if (newProgress == 100) {
                        bar.setProgress(100);
                        Observable.just(true)
                                .delay(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Boolean value) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        mProgressbar.setVisibility(View.INVISIBLE);
                                    }
                                });
                    } else {
                        // Shows the bar again when a new load starts after the previous one hid
                        // it.
                        if (View.INVISIBLE == bar.getVisibility()) {
                            mProgressbar.setVisibility(View.VISIBLE);
                        }
                        bar.setProgress(newProgress);
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when no title came through the Intent. Because the
                // first title received sets mTitle, later pages do not change it.
                if (mTitle == null) {
                    mTitle = title;
                    setTitle(mTitle);
                }
            }

        };

        mWebView.setWebChromeClient(myWebChromeClient);
        // Exposes these methods to page scripts as window.YouXuan. Each one stores the JS callback
        // name and then starts the native action.
        mWebView.addJavascriptInterface(new JsCallback() {

            @Override
            @JavascriptInterface
            public void uploadImage(final String methodName) {
                // Calls from a page outside the opened origin return without any reply to the
                // page.
                if (!isOpenedOrigin()) return;
                mMethodName = methodName;
                selectedImage();
            }

            @Override
            @JavascriptInterface
            public void setLocationListener(final String methodName) {
                if (!isOpenedOrigin()) return;
                mLocationMethodName = methodName;
                getLocation(WebActivity.this);
            }

        }, "YouXuan");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Tracks every navigation, including redirects and link clicks, so the origin
                // check always sees the page now loading.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    // YouXuan 只响应与打开的地址同源的页面，跳转到别处的页面用不了拍照、相册和定位
    private boolean isOpenedOrigin() {
        Uri page = Uri.parse(String.valueOf(mPageUrl)), opened = Uri.parse(String.valueOf(mUrl));
        return TextUtils.equals(page.getScheme(), opened.getScheme()) && TextUtils.equals(page.getAuthority(), opened.getAuthority());
    }

    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam
                .getMethod());
        // WAIT means a runtime permission request is pending. The parameters are saved so
        // onRequestPermissionsResult can resume the call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so TakePhoto can receive camera and gallery results and call the take*
        // callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A page opened from the splash link goes to MainActivity on back instead of using WebView
        // history or closing the app.
        if (TextUtils.equals(mUrlType, "SPLASH_LINK")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (mWebView.canGoBack())
            mWebView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleared first so callbacks that arrive during teardown skip the WebView.
        isResume = false;
        if (mTracker != null) mTracker.stopListening();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        // Cancels a pending progress-bar hide so it cannot run after the view is gone.
        RxUtil.disposable(mDisposable);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Uses the invokeParam saved in invoke() to continue or abort the TakePhoto call that was
        // waiting.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    private Toolbar mToolbar;

    @Override
    protected void setBackToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar skip all toolbar setup.
        if (mToolbar == null) return;
        mToolbar.requestFocus();
        mToolbar.setFocusableInTouchMode(true);
        // ImmersionBar offsets the toolbar for the status bar height.
        ImmersionBar.setTitleBar(mActivity, mToolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置显示返回键
            getSupportActionBar().setDisplayShowHomeEnabled(true); // 设置显示Home键
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon repeats the splash-link rule; otherwise it goes through
                // onBackPressed, which also walks WebView history.
                if (TextUtils.equals(mUrlType, "SPLASH_LINK")) {
                    startActivity(new Intent(WebActivity.this, MainActivity.class));
                    finish();
                } else onBackPressed();
            }
        });
    }


    // 照片回调
    public void takeCancel() {
        // A cancelled pick is reported with the same "takeFail" string as a failure.
        String result = "javascript:" + mMethodName + "(\"" + "takeFail" + "\")";
        mWebView.loadUrl(result);
    }

    public void takeFail(TResult result, String msg) {
        String str = "javascript:" + mMethodName + "(\"" + "takeFail" + "\")";
        mWebView.loadUrl(str);
    }

    public void takeSuccess(TResult result) {
        String str = "javascript:" + mMethodName + "(\"" + "takeSuccess" + "\")";
        mWebView.loadUrl(str);
        // The page learns of success before the upload starts; the upload result reaches the same
        // JS function later.
        UpAvatarPicWater(result.getImage().getOriginalPath());
    }

    /**
     * Each method takes the name of a page JS function that will receive the result as a single
     * string argument.
     */
    public interface JsCallback {

        void uploadImage(String methodName);

        void setLocationListener(String methodName);
    }


}
