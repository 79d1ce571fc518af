/*
 * Plays a video path through a MediaPlayer drawn onto this TextureView, following a VideoView-like
 * state machine. mCurrentState tracks the player, while mTargetState records what the caller asked
 * for, so start() and seekTo() calls made before preparation are replayed in onPrepared. Player
 * and Surface may arrive in either order: setVideoPath attaches an existing Surface, and
 * onSurfaceTextureAvailable attaches a new one to an existing player. Errors, including a path
 * that cannot be opened, go to the error listener and otherwise end as completion.
 */
package com.zj.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * 用 MediaPlayer 在 TextureView 上播放本地视频 (开屏视频广告), 接口同 VideoView;
 * setFixedSize 固定视图大小 (全屏), 视频画面拉伸铺满
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Holds one of the STATE_ constants. Only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED
     * allow direct player calls.
     */
    private int mCurrentState = STATE_IDLE;
    /** 准备好之后要进入的状态 */
    private int mTargetState = STATE_IDLE;
    /**
     * Pending seek in milliseconds, applied and cleared on prepare; 0 means none.
     */
    private int mSeekWhenPrepared;
    /**
     * Fixed measured size. Both dimensions must be positive to take effect; otherwise normal
     * measuring applies.
     */
    private int mFixedWidth;
    private int mFixedHeight;
    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setFixedSize(int width, int height) {
        mFixedWidth = width;
        mFixedHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFixedWidth > 0 && mFixedHeight > 0) {
            setMeasuredDimension(mFixedWidth, mFixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * 打开视频并开始准备; 画面在 TextureView 的 Surface 可用后显示
     */
    public void setVideoPath(String path) {
        // Each path gets a fresh player. release() keeps mTargetState, so a start() made earlier
        // still applies to the new video.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mCurrentState = STATE_PREPARED;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                // The seek runs after the caller's prepared listener and before any start.
                if (mSeekWhenPrepared != 0) {
                    mp.seekTo(mSeekWhenPrepared);
                    mSeekWhenPrepared = 0;
                }
                // Replays a start() that arrived while the player was still preparing.
                if (mTargetState == STATE_PLAYING) {
                    start();
                } else if (mp.isPlaying()) {
                    mCurrentState = STATE_PLAYING;
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                mTargetState = STATE_PLAYBACK_COMPLETED;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return onPlayError(mp, what, extra);
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            // If no Surface exists yet, onSurfaceTextureAvailable attaches one later.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (Exception e) {
            // 打不开的文件和播放出错一样报给 OnErrorListener; 调用方常在 setVideoPath 之后才设监听, 所以放到下一轮
            final MediaPlayer mp = mMediaPlayer;
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            post(new Runnable() {
                @Override
                public void run() {
                    onPlayError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    private boolean onPlayError(MediaPlayer mp, int what, int extra) {
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        // Returning true tells MediaPlayer the error was handled, so it won't call onCompletion
        // itself. When the caller's listener declines, completion is reported here instead, so
        // callers waiting for the end still proceed.
        if (mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra)) {
            return true;
        }
        // 没人处理错误时当作播放结束
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
        return true;
    }

    private boolean isInPlaybackState() {
        // ERROR, IDLE and PREPARING rule out player calls; PLAYBACK_COMPLETED still allows
        // start().
        return mMediaPlayer != null && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        // Set even when the player is not yet playable, so onPrepared starts playback.
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // Pausing before preparation only changes the target, so onPrepared won't start playback.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            // A seek before preparation is stored instead: seekTo(3000) while preparing jumps to 3
            // s once prepared.
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        // Returns 0 before preparation, and after an error or release.
        return 0;
    }

    public void stopPlayback() {
        release();
        // Unlike release() alone, clears the target so nothing restarts on a later prepare.
        mTargetState = STATE_IDLE;
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentState = STATE_IDLE;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        // A player in ERROR is left without a Surface; the Surface stays in mSurface for a later
        // setVideoPath.
        if (mMediaPlayer != null && mCurrentState != STATE_ERROR) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null && mCurrentState != STATE_ERROR) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture; the Surface wrapper
        // around it is released here first.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
