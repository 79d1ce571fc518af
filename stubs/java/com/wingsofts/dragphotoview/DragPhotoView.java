// Stand-in for DragPhotoView (com.wingsofts.dragphotoview), which no registry serves: only the
// members this app calls, written from its callers.
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 显示一张图片。拖动时图片跟手并缩小，向下拖过阈值或轻点一下即调用 OnExitListener；
 * 拖得不够远则复位。finishAnimationCallBack 之后不再响应触摸。
 */
public class DragPhotoView extends ImageView {

    private static final float EXIT_DISTANCE_DP = 150;
    private static final float MIN_SCALE = 0.5f;

    private OnExitListener mExitListener;
    private boolean mExiting;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final float mExitDistance;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mExitDistance = EXIT_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        // Unlike the library's view, which extends PhotoView and supports pinch and double-tap
        // zoom, this one is a plain fit-center ImageView. It has no zoom; it only drags, scales
        // down while dragged, and exits.
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    /**
     * 退出动画已开始
     */
    public void finishAnimationCallBack() {
        mExiting = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mExiting) return true;
        float dx = event.getRawX() - mDownX;
        float dy = event.getRawY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    setTranslationX(dx);
                    setTranslationY(dy);
                    float scale = Math.max(MIN_SCALE, 1 - Math.abs(dy) / (getHeight() > 0 ? getHeight() : mExitDistance * 4));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging || dy > mExitDistance) {
                    exit();
                } else {
                    reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (!mExiting) exit();
        return true;
    }

    private void exit() {
        if (mExitListener != null) {
            mExitListener.onExit(this, getX(), getY(), getWidth(), getHeight());
        }
    }

    private void reset() {
        setTranslationX(0);
        setTranslationY(0);
        setScaleX(1);
        setScaleY(1);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float w, float h);
    }
}
