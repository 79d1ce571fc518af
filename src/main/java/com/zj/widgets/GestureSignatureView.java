/*
 * A signature pad that draws finger strokes into an offscreen white Bitmap through mCacheCanvas
 * and paints that Bitmap on screen. While a finger is down, the stroke lives in mPath and is drawn
 * on top each frame. On lift, the stroke is committed to the Bitmap and the path is reset.
 * ensureBitmap creates the Bitmap lazily when drawing, clearing or saving happens before
 * onSizeChanged. isTouched reports whether anything was written since the last clear, and Callback
 * hears each finished stroke and each clear.
 */
package com.zj.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板: 手指划过的笔画画进一张 Bitmap, save 把它存成 PNG
 */
public class GestureSignatureView extends View {

    public interface Callback {
        /** 签名被清空 */
        void clear();

        /** 写了一笔 */
        void touch();
    }

    private Paint mPaint;
    private Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCacheCanvas;
    private float mX;
    private float mY;
    private boolean isTouched;
    private Callback mCallback;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        // A 4dp stroke in pixels, with round caps and joins so curves look continuous.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean getTouched() {
        return isTouched;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = mBitmap;
        // Sizes are raised to at least 1 because createBitmap rejects zero. The old drawing is
        // copied at the top-left, so shrinking crops it and growing adds white area.
        mBitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mBitmap);
        mCacheCanvas.drawColor(Color.WHITE);
        if (old != null) {
            mCacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    private void ensureBitmap() {
        if (mBitmap == null) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBitmap();
        canvas.drawBitmap(mBitmap, 0, 0, null);
        // 正在写的一笔还没画进 Bitmap
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous point to the midpoint between it and the new one,
                // which smooths the line. Moving from (0,0) to (10,4) ends the curve at (5,2).
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the stroke at the lift point, then draws it into the Bitmap so it survives
                // mPath.reset().
                mPath.lineTo(x, y);
                ensureBitmap();
                mCacheCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                // A tap without any movement also counts as writing.
                isTouched = true;
                if (mCallback != null) {
                    mCallback.touch();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清空签名
     */
    public void clear() {
        ensureBitmap();
        // Painting white over the Bitmap wipes every committed stroke while keeping its size.
        mCacheCanvas.drawColor(Color.WHITE);
        mPath.reset();
        isTouched = false;
        invalidate();
        if (mCallback != null) {
            mCallback.clear();
        }
    }

    /**
     * 把签名存成 PNG 文件
     */
    public void save(String path) throws IOException {
        ensureBitmap();
        File file = new File(path);
        // Missing parent folders are created. If that fails, FileOutputStream throws an
        // IOException.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG ignores the quality value. The saved image has the white background, not a
            // transparent one.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
