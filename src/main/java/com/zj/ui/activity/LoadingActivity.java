/*
 * Runs the launch screen. On each resume it requests location and storage permissions. It then
 * either moves on about two seconds after creation, or first shows a locally saved advert (still
 * image, GIF or MP4) chosen by preference values. The next screen is LoginActivity or
 * MainActivity, decided only by the stored ticket_a and ticket_b strings. The shared isAutoAct
 * flag ties the paths together: each automatic timeout checks it, and tapping the advert or the
 * skip control clears it so only the user's choice navigates. Lifecycle methods save and restore
 * the video position and release the countdown and GIF drawable.
 */
package com.zj.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.stetho.common.LogUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zj.base.BaseActivity;
import com.zj.common.ApiConstants;
import com.zj.model.bean.LoginBean;
import com.zj.presenter.LoadingPresenter;
import com.zj.presenter.contract.LoadingContract;
import com.zj.utils.PreUtil;
import com.zj.utils.ScreenUtil;
import com.zj.view.MyCountDownTimer;
import com.zj.widgets.FixedTextureVideoView;
import com.zj.youxms.GlideApp;
import com.zj.youxms.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @describe:启动页
 */

public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingContract.View {
    @BindView(R.id.gif_photo_view)
    GifImageView mGifGroup;
    @BindView(R.id.iv_advert)
    ImageView mIvAdvert;
    @BindView(R.id.video)
    FixedTextureVideoView mVideoView;
    @BindView(R.id.tv_splash_timer)
    TextView mTvSkip;
    @BindView(R.id.rl_splash_timer)
    RelativeLayout mRlSkip;
    @BindView(R.id.view)
    View view;
    /**
     * Creation time. Both the no-advert path and the advert path subtract the time elapsed since
     * then from INTERVAL, so the splash stays up for about INTERVAL in total.
     */
    private long mTime = System.currentTimeMillis();
    private String mLinkUrl;
    private final long INTERVAL = 2000;
    /**
     * Countdown shown on the skip label for still-image adverts. It is kept in a field so
     * onDestroy can cancel it before its onFinish navigates.
     */
    private MyCountDownTimer mTimer;
    /**
     * Cleared when the user taps the advert or the skip control. The countdown, the GIF delay and
     * the video callbacks all check it before navigating, so a manual jump is not followed by a
     * second automatic one.
     */
    private boolean isAutoAct = true;
    /**
     * Video position saved in onPause and passed to seekTo in onResume. It starts at zero, so the
     * first resume plays from the beginning.
     */
    private int mPos;
    /**
     * Kept so onDestroy can stop and recycle the GIF's native buffers.
     */
    private GifDrawable mGifDrawable;

    @Override
    protected LoadingPresenter initPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_loading;
    }

    /**
     * 跳转下一个页面
     *
     * @param isAdvert true 跳转时无需延时 false
     */
    private void go2NextActivity(boolean isAdvert) {

        String aTicket = PreUtil.getString(mActivity, "ticket_a");
        String bTicket = PreUtil.getString(mActivity, "ticket_b");
        final Class act;
        // The user counts as logged in when either stored ticket is non-empty. Only when both are
        // empty does the login screen open.
        if (TextUtils.isEmpty(aTicket) && TextUtils.isEmpty(bTicket)) {
            act = LoginActivity.class;
        } else {
            act = MainActivity.class;
        }
        // With isAdvert true the advert has already used up the display time, so the next screen
        // starts at once and finish drops the splash from the back stack.
        if (isAdvert) {
            startActivity(new Intent(mActivity, act));
            finish();
        } else {
            long time = System.currentTimeMillis();
            long stay = time - mTime;
            // Remaining wait to reach INTERVAL. For example, 500 ms after creation gives 2000 -
            // 500 = 1500 ms of delay.
            long timer = INTERVAL - stay;
            Observable.just(true)
                    .delay(timer, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            Intent intent = new Intent(mActivity, act);
                            startActivity(intent);
                            finish();
                        }
                    });
        }

    }

    /**
     * Requested together. RxPermissions emits a single Boolean that is true only when every one of
     * these is granted.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    private void initPermissions() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(PERMISSIONS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {//同意权限
                            //判断广告条是否存在
                            boolean isShow = PreUtil.getBoolean(mActivity, "LOGIN_IS_ADVERT");
                            // The advert is shown only when the file derived from the saved URL
                            // and type exists and the LOGIN_IS_ADVERT flag is set. It is first
                            // held back by the same INTERVAL remainder, so the splash shows for
                            // about two seconds before it.
                            if (isAdvertFile().exists() && isShow) {
                                long time = System.currentTimeMillis();
                                long stay = time - mTime;
                                long timer = INTERVAL - stay;
                                // delay runs on a background scheduler, so observeOn switches back
                                // to the main thread before showAdvert changes view visibility.
                                Observable.just(true)
                                        .delay(timer, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                showAdvert();
                                            }
                                        });
                            } else {
                                //直接跳转没有广告情况
                                go2NextActivity(false);
                            }
                        } else {//没有同意权限
                            // On denial the user sees a message and is sent to this app's system
                            // settings page, and nothing navigates from here. Because
                            // initPermissions runs on every onResume, coming back from settings
                            // asks again.
                            Toast.makeText(LoadingActivity.this.mActivity, "当前应用缺少必要权限。\n\n" +
                                    "请点击\"设置\"-\"权限\"-打开所需权限。", Toast.LENGTH_LONG).show();
                            startAppSettings();//引导用户去app设置界面设置权限

                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // Pads the top placeholder view for the status bar, then hides the navigation bar in
        // immersive mode so the splash fills the screen.
        ImmersionBar.setTitleBar(mActivity, view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both objects are null unless an advert of that kind was shown. Cancelling the countdown
        // stops its onFinish from navigating after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mGifDrawable != null) {
            mGifDrawable.stop();
            mGifDrawable.recycle();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read after pausing so onResume can seek back to the same frame.
        mVideoView.pause();
        mPos = mVideoView.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission request, and with it all routing, restarts on every resume, not only on
        // first launch.
        initPermissions();
        mVideoView.seekTo(mPos);
        mVideoView.start();
    }

    private void showAdvert() {
        // type picks the display branch: 0 still image, 1 GIF, 2 MP4. Any other value shows
        // nothing.
        int type = PreUtil.getInt(this, "LOGIN_ADVERT_FTYPE");
        mLinkUrl = PreUtil.getString(this, "LOGIN_ADVERT_LINK_URL");
        int time1 = PreUtil.getInt(this, "LOGIN_ADVERT_TIME");
        long time = time1 * 1000;
        // Seconds from preferences become milliseconds plus 500 ms, and zero means 3000 ms. For
        // example, LOGIN_ADVERT_TIME 5 gives 5500 ms.
        time = time == 0 ? 3000 : (time + 500);
        File file = isAdvertFile();
        if (file.exists()) {
            switch (type) {
                case 0://jpg||png
                    mGifGroup.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.GONE);
                    mIvAdvert.setVisibility(View.VISIBLE);
                    // The image loads straight from the file path with memory and disk caching
                    // both off, so each load reads the current file contents.
                    GlideApp.with(this)
                            .load(file.getAbsolutePath())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    // Returning false lets Glide carry on with its default failure
                                    // handling, so no skip control appears.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    // The skip control is revealed only once the image is actually
                                    // ready.
                                    showSkip();
                                    return false;
                                }
                            })
                            .into(mIvAdvert);
                    // The countdown writes its remaining time into the skip label. When it
                    // finishes it navigates without delay, unless the user already tapped the
                    // advert or skip.
                    mTimer = new MyCountDownTimer(this, mTvSkip, time, "跳过%s", "  跳过 ", true, -1, -1) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (isAutoAct) {
                                go2NextActivity(true);
                            }
                        }
                    };
                    mTimer.start();
                    break;
                case 1://gif
                    mIvAdvert.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.GONE);
                    mGifGroup.setVisibility(View.VISIBLE);
                    // GIF and video get a fixed skip label instead of a countdown, because their
                    // own length decides when to leave.
                    mTvSkip.setText("  跳过  ");
                    showGif(file);
                    break;
                case 2://mp4

                    mIvAdvert.setVisibility(View.GONE);
                    mGifGroup.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.VISIBLE);
                    mTvSkip.setText("  跳过  ");
                    showVideoView(file);
                    break;
            }
        }
    }

    private void showGif(File file) {
        try {
            if (file.exists()) {
                // Decodes the file directly. Any failure here lands in the catch, which recycles
                // what was made and moves on at once.
                mGifDrawable = new GifDrawable(file);
                mGifGroup.setImageDrawable(mGifDrawable);
                // Plays once. The navigation delay is the GIF's duration plus one second, so a
                // 2000 ms GIF leaves after 3000 ms.
                mGifDrawable.setLoopCount(1);
                int duration = mGifDrawable.getDuration() + 1000;
                LogUtil.d("duration---------"+duration);
                mGifDrawable.start();
                showSkip();
                Observable.just(true)
                        .delay(duration, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (isAutoAct) {
                                    go2NextActivity(true);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            LogUtil.e("image show fail");
            if (mGifDrawable != null) {
                mGifDrawable.recycle();
            }
            go2NextActivity(true);
        }
    }

    private void showSkip() {
        // Reveals the skip control 300 ms after the content appears. The switch to the main thread
        // is needed because the delay runs elsewhere and the view is touched.
        Observable.just(true)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mRlSkip.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Builds the local advert path from the saved type and the extension of LOGIN_ADVERT_URL. Type
     * 0 gives prefix 001, 1 gives 002, and any other value gives 003. For example, a URL ending in
     * .mp4 with type 2 maps to advert/003.mp4 under ApiConstants.APP_PATH. With no saved URL the
     * name part stays empty. The result serves both as the existence check and as the file to
     * display.
     */
    public File isAdvertFile() {
        //广告文件的本地路径
        int type = PreUtil.getInt(this, "LOGIN_ADVERT_FTYPE");
        String filePath = "";
        String advertUrl = PreUtil.getString(this, "LOGIN_ADVERT_URL");
        if (!TextUtils.isEmpty(advertUrl)) {//地址有值
            int start = advertUrl.lastIndexOf(".");
            if (type == 0) {//jpg||png
                filePath = "001" + advertUrl.substring(start);
            } else if (type == 1) {//gif
                filePath = "002" + advertUrl.substring(start);
            } else {//mp4
                filePath = "003" + advertUrl.substring(start);
            }
        }
        return new File(ApiConstants.APP_PATH + "advert/" + filePath);
    }

    private void showVideoView(File file) {
        // Sizes the texture view to the full screen before the video path is set.
        mVideoView.setFixedSize(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
        mVideoView.invalidate();
        mVideoView.setVideoPath(file.getAbsolutePath());
        // Lifting a finger opens the saved link, if there is one, in WebActivity and closes the
        // splash. Every touch is consumed either way.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(mLinkUrl)) {
                    isAutoAct = false;
                    Intent intent = new Intent(mActivity, WebActivity.class);
                    intent.putExtra("WEB_URL", mLinkUrl);
                    intent.putExtra("URL_TYPE", "SPLASH_LINK");
                    startActivity(intent);
                    finish();
                }
                return true;
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. Each path stops playback and, unless the user acted, moves on.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mVideoView.stopPlayback();
                if (isAutoAct) {
                    go2NextActivity(true);
                }
                return true;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.stopPlayback();
                if (isAutoAct) {
                    go2NextActivity(true);
                }
            }
        });
        // Playback starts only once the player is prepared, and the skip control appears at the
        // same moment.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                showSkip();
            }
        });
    }

    @Override
    public void loginSuccess(LoginBean bean) {

    }

    @Override
    public void loginError(String msg) {
        // A login error falls back to the delayed routing based on stored tickets.
        go2NextActivity(false);
    }

    /**
     * Image and GIF taps open the saved link in WebActivity and close this screen; with no link
     * they do nothing. The skip control leaves at once. Both paths clear isAutoAct first, so no
     * pending timeout navigates a second time.
     */
    @OnClick({R.id.gif_photo_view, R.id.iv_advert, R.id.rl_splash_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gif_photo_view:
            case R.id.iv_advert:
                LogUtil.d("-----------------------------图片点击");
                if (!TextUtils.isEmpty(mLinkUrl)) {
                    isAutoAct = false;
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("WEB_URL", mLinkUrl);
                    intent.putExtra("URL_TYPE", "SPLASH_LINK");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_splash_timer:
                LogUtil.d("-----------------------------跳转点击");
                isAutoAct = false;
                go2NextActivity(true);
                break;
        }
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI targets this app's own entry in the system app-details settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
