/*
 * Shows a splash advert whose kind comes from a stored type, 0 for a still image, 1 for a GIF and
 * 2 for a video, read from a local file whose name isAdvertFile derives from that type and the
 * stored advert URL. Each kind arms its own exit: the image starts a countdown and a delayed jump,
 * the GIF waits one loop plus a second, and the video leaves on completion or error. Automatic
 * jumps open MainActivity when either stored ticket is non-empty and LoginActivity otherwise,
 * except the GIF timeout, which always opens MainActivity. Leaving by the link or skip clears
 * isAutoAct, so pending jumps then do nothing.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.stetho.common.LogUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.common.ApiConstants;
import com.zj.utils.PreUtil;
import com.zj.utils.ScreenUtil;
import com.zj.view.MyCountDownTimer;
import com.zj.widgets.FixedTextureVideoView;
import com.zj.youxms.GlideApp;
import com.zj.youxms.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 欢迎广告页
 */

public class SplashAdvertActivity extends BaseActivity {
    @BindView(R.id.iv_advert)
    ImageView mIvAdvert;
    @BindView(R.id.tv_splash_timer)
    TextView mTvSplashTimer;
    @BindView(R.id.video)
    FixedTextureVideoView mVideo;
    @BindView(R.id.gif_photo_view)
    GifImageView mGifGroup;

    private MyCountDownTimer mTimer;
    private int mFtype;
    /**
     * Set true in initView and cleared whenever the user leaves by a link or the skip control;
     * every delayed jump and the video completion check it when they run, so a jump still queued
     * then does nothing.
     */
    private boolean isAutoAct;
    private String mLinkUrl;
    private GifDrawable mGifDrawable;

    /**
     * If either ticket is non-empty the automatic jumps go to MainActivity; if both are empty they
     * go to LoginActivity.
     */
    private String mTicketA;
    private String mTicketB;

    /**
     * Video position saved in onPause and restored in onResume; it starts at 0.
     */
    private int mPos;
    /**
     * Created with the activity on the main thread, so its delayed jumps run there; onDestroy
     * removes all of them.
     */
    private final Handler mJumpHandler = new Handler();
    @BindView(R.id.view)
    View view;

    @Override
    protected int getLayoutId() {
        return R.layout.act_splash_advert;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        ImmersionBar.setTitleBar(mActivity, view);

        //是否自动跳转
        isAutoAct = true;
        mFtype = PreUtil.getInt(this, "LOGIN_ADVERT_FTYPE");
        mLinkUrl = PreUtil.getString(this, "LOGIN_ADVERT_LINK_URL");
        // The stored time is in seconds; the product is computed in int before it is widened to
        // long.
        long time = PreUtil.getInt(this, "LOGIN_ADVERT_TIME") * 1000;//启动页面时间
        mTicketA = PreUtil.getString(mActivity, "ticket_a");
        mTicketB = PreUtil.getString(mActivity, "ticket_b");
        // A stored time of zero means a 3000 ms default; otherwise half a second of slack is
        // added, so 5 seconds becomes 5500 ms.
        long jumpTime = 0 == time ? 3000 : time + 500;
        //设置自动跳转登录页
        File file = isAdvertFile(mFtype);
        // Only types 0, 1 and 2 are handled; each shows one of the image, GIF and video views and
        // hides the other two.
        if (file.exists()) {
            switch (mFtype) {
                case 0:
                    mIvAdvert.setVisibility(View.VISIBLE);
                    mGifGroup.setVisibility(View.GONE);
                    mVideo.setVisibility(View.GONE);
                    // Both caches are skipped so a new advert saved under the same file name is
                    // read from disk rather than served from an old cache entry.
                    GlideApp.with(this).load(file.getAbsolutePath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mIvAdvert);
                    // The countdown label and the delayed jump are both given jumpTime, so they
                    // run for the same length.
                    mTimer = new MyCountDownTimer(this, mTvSplashTimer, jumpTime, "跳过%s", "  跳过 ", true, -1, -1);
                    mTimer.start();
                    autoJumpAct(jumpTime);
                    break;
                case 1:
                    mIvAdvert.setVisibility(View.GONE);
                    mGifGroup.setVisibility(View.VISIBLE);
                    mVideo.setVisibility(View.GONE);
                    mTvSplashTimer.setText("  跳过  ");
                    showGif(file);
                    break;
                case 2:
                    mIvAdvert.setVisibility(View.GONE);
                    mGifGroup.setVisibility(View.GONE);
                    mVideo.setVisibility(View.VISIBLE);
                    mTvSplashTimer.setText("  跳过  ");
                    showVideoPlayer(file);
                    break;
            }
        }
    }

    private void showGif(File file) {
        try {
            if (file.exists()) {
                mGifDrawable = new GifDrawable(file);
                mGifGroup.setImageDrawable(mGifDrawable);
                // One loop only; getDuration gives one loop's length in ms, and 1000 ms of hold is
                // added, so a 2500 ms GIF leaves after 3500 ms.
                mGifDrawable.setLoopCount(1);
                int duration = mGifDrawable.getDuration() + 1000;
                LogUtil.d("duration---------" + duration);
                mGifDrawable.start();
                mJumpHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike autoJumpAct, this timeout always opens MainActivity without
                        // looking at the tickets.
                        if (isAutoAct) {
                            startActivity(new Intent(SplashAdvertActivity.this, MainActivity.class));
                            finish();
                        }

                    }
                }, duration);
            }
        } catch (Exception e) {
            // A GIF that fails to decode jumps on at once.
            LogUtil.e("image show fail");
            if (mGifDrawable != null) {
                mGifDrawable.recycle();
            }
            autoJumpAct(0);
        }
    }

    private void showVideoPlayer(File file) {
        mVideo.setFixedSize(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
        mVideo.invalidate();
        String path = file.getAbsolutePath();
        mVideo.setVideoPath(path);
        mVideo.start();
        mVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch opens the link only when one is stored; returning false still
                // passes the event on to the click listener.
                if (event.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(mLinkUrl)) {
                    isAutoAct = false;
                    mVideo.stopPlayback();
                    Intent linkIntent = new Intent(SplashAdvertActivity.this, WebActivity.class);
                    linkIntent.putExtra("WEB_URL", mLinkUrl);
                    linkIntent.putExtra("URL_TYPE", "SPLASH_LINK");
                    startActivity(linkIntent);
                    finish();
                }
                return false;
            }
        });
        //监听视频播放错误
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mVideo.stopPlayback();
                // Returning true marks the error as handled, so no completion callback follows; the
                // page jumps on from here instead.
                autoJumpAct(0);
                return true;
            }
        });
        //监听视频播放完毕
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideo.stopPlayback();
                // Completion uses the same flag and ticket rule as autoJumpAct, so playback that
                // ends after the user has left starts nothing.
                if (isAutoAct) {
                    if (TextUtils.isEmpty(mTicketA) && TextUtils.isEmpty(mTicketB)) {
                        go2NextActivity(false);
                    } else {
                        go2NextActivity(true);
                    }
                }
            }
        });
    }

    /**
     * Posts the ticket-based jump after jumpTime ms; 0 queues it for the next pass of the main
     * thread rather than running it inline.
     */
    private void autoJumpAct(long jumpTime) {
        mJumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAutoAct) {
                    if (TextUtils.isEmpty(mTicketA) && TextUtils.isEmpty(mTicketB)) {
                        go2NextActivity(false);
                    } else {
                        go2NextActivity(true);
                    }
                }
            }
        }, jumpTime);
    }

    private void go2NextActivity(boolean b) {
        final Class targetActivity;
        if (b) {
            targetActivity = MainActivity.class;
        } else {
            targetActivity = LoginActivity.class;
        }
        // Observable.just with no scheduler emits synchronously on the calling thread, so the
        // start and finish happen before this method returns.
        Observable.just(true).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Intent intent = new Intent(mActivity, targetActivity);
                startActivity(intent);
                finish();
            }
        });
    }

    public File isAdvertFile(int fType) {
        // Builds the expected advert file name: prefix 001 for type 0, 002 for type 1, 003
        // otherwise, plus the extension from the URL's last dot, so a URL ending in .mp4 with type
        // 2 gives advert/003.mp4 under ApiConstants.APP_PATH.
        String advertUrl = PreUtil.getString(this, "LOGIN_ADVERT_URL");
        String fileName = "";
        if (!TextUtils.isEmpty(advertUrl)) {
            int index = advertUrl.lastIndexOf(".");
            String type = advertUrl.substring(index);
            if (fType == 0) {
                fileName = "001" + advertUrl.substring(index);
            } else if (fType == 1) {
                fileName = "002" + advertUrl.substring(index);
            } else {
                fileName = "003" + advertUrl.substring(index);
            }
        }
        return new File(ApiConstants.APP_PATH + "advert/" + fileName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending jump, so none can start an activity after
        // destruction; the GIF is then stopped and recycled to free its frame memory.
        mJumpHandler.removeCallbacksAndMessages(null);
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
        mVideo.pause();
        mPos = mVideo.getCurrentPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideo.seekTo(mPos);
        mVideo.start();
    }

    @OnClick({R.id.iv_advert, R.id.tv_splash_timer, R.id.gif_photo_view, R.id.video,
            R.id.rl_splash_timer})
    public void onViewClicked(View view) {
        // R.id.video reaches this method but has no case; video taps are handled by the touch
        // listener set in showVideoPlayer.
        switch (view.getId()) {
            case R.id.iv_advert:
            case R.id.gif_photo_view:
                LogUtil.d("-----------------------------图片点击");
                // Image and GIF taps open the link only when one is stored; clearing isAutoAct
                // first stops the queued jump.
                if (!TextUtils.isEmpty(mLinkUrl)) {
                    isAutoAct = false;
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("WEB_URL", mLinkUrl);
                    intent.putExtra("URL_TYPE", "SPLASH_LINK");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_splash_timer:
            case R.id.rl_splash_timer:
                LogUtil.d("-----------------------------跳转点击");
                // Skip always opens MainActivity, whatever the tickets hold.
                isAutoAct = false;
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
