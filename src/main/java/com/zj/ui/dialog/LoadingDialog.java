/*
 * Blocking full-screen progress dialog that plays a frame animation and cannot be cancelled by
 * Back or an outside touch. onCreate starts the animation and a one-shot 60-second timer whose
 * Disposable is stored in a field. The overridden dismiss stops the animation and cancels that
 * timer. Whichever comes first, a manual dismiss or the timeout, releases both.
 */
package com.zj.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zj.utils.RxBusSubscriber;
import com.zj.youxms.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.DialogFullScreen);
    }
    @Override
    public void dismiss() {
        // The timer's own event also calls this method, so the isDisposed check keeps a second
        // dispose from being attempted on a finished subscription.
        super.dismiss();
        if(mAnimationDrawable!=null&&mAnimationDrawable.isRunning()){
            mAnimationDrawable.stop();
        }
        if(mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @BindView(R.id.image)
    ImageView mIvLoading;
    /**
     * Null until onCreate runs, which is why dismiss checks it before stopping.
     */
    private AnimationDrawable mAnimationDrawable;
    private Disposable mDisposable;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // Both calls together make the dialog closable only through dismiss, either from code or
        // from the timeout.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Set as the background and started by hand, since an AnimationDrawable does not play on
        // its own.
        mAnimationDrawable = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.anim_loading);
        mIvLoading.setBackground(mAnimationDrawable);
        mAnimationDrawable.start();
        // Closes the dialog automatically after 60 seconds
        Observable.just(true)
                .delay(60L, TimeUnit.SECONDS)
                .subscribe(new RxBusSubscriber<Boolean>() {
                    @Override
                    protected void event(Boolean dis) {
                        LoadingDialog.this.dismiss();
                    }

                    @Override
                    protected void subscribe(Disposable disposable) {
                        // Stored as soon as the subscription is made, so a dismiss during the 60
                        // seconds cancels the delay before it fires.
                        LoadingDialog.this.mDisposable = disposable;
                    }
                });
    }
}
