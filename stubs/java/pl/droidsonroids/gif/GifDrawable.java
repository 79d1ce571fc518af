// Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served AAR decodes GIFs in native
// code that cannot load here. Only the members this app calls, written from its callers.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 把 GIF 文件的第一帧当静态图显示；getDuration 为文件里各帧延时之和（毫秒）。
 */
public class GifDrawable extends Drawable implements Animatable {

    private final Bitmap mBitmap;
    private final int mDuration;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mLoopCount;
    private boolean mRunning;

    public GifDrawable(File file) throws IOException {
        // This shows only the first frame. Any image format BitmapFactory can decode is accepted,
        // not just GIF, and a non-GIF file gets a duration of 0. The library throws an IOException
        // for files that are not GIF.
        mBitmap = BitmapFactory.decodeFile(file.getPath());
        if (mBitmap == null) throw new IOException("cannot decode " + file);
        mDuration = readDuration(file);
    }

    /**
     * 读 GIF 块结构，累加图形控制扩展里的帧延时（单位 1/100 秒）
     */
    private static int readDuration(File file) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(new FileInputStream(file)));
        try {
            byte[] header = new byte[6];
            in.readFully(header);
            if (header[0] != 'G' || header[1] != 'I' || header[2] != 'F') return 0;
            in.skipBytes(4);
            int packed = in.readUnsignedByte();
            in.skipBytes(2);
            if ((packed & 0x80) != 0) in.skipBytes(3 * (1 << ((packed & 0x07) + 1)));
            int total = 0;
            while (true) {
                int block = in.read();
                if (block == -1 || block == 0x3B) break;
                if (block == 0x21) {
                    int label = in.readUnsignedByte();
                    if (label == 0xF9) {
                        int size = in.readUnsignedByte();
                        in.skipBytes(1);
                        int delay = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
                        total += delay * 10;
                        in.skipBytes(size - 3);
                    }
                    skipSubBlocks(in);
                } else if (block == 0x2C) {
                    in.skipBytes(8);
                    int imagePacked = in.readUnsignedByte();
                    if ((imagePacked & 0x80) != 0) in.skipBytes(3 * (1 << ((imagePacked & 0x07) + 1)));
                    in.skipBytes(1);
                    skipSubBlocks(in);
                } else {
                    break;
                }
            }
            return total;
        } catch (java.io.EOFException e) {
            return 0;
        } finally {
            in.close();
        }
    }

    private static void skipSubBlocks(DataInputStream in) throws IOException {
        int size;
        while ((size = in.readUnsignedByte()) != 0) {
            in.skipBytes(size);
        }
    }

    public void setLoopCount(int loopCount) {
        // The loop count is only stored. The library replays the animation that many times.
        mLoopCount = loopCount;
    }

    public int getDuration() {
        return mDuration;
    }

    @Override
    public void start() {
        // This sets a flag and redraws, but the first frame stays on screen. The library's start()
        // plays the frames in turn.
        mRunning = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public void recycle() {
        mRunning = false;
        mBitmap.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mBitmap.isRecycled()) canvas.drawBitmap(mBitmap, null, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
