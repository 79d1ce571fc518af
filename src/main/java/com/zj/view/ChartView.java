/*
 * Draws a line chart that scrolls sideways. setValue stores the data, can reset the scroll, and
 * invalidates. onDraw scales values against the largest Y tick, draws tick lines and labels, then
 * draws the line, points, value labels and dates inside the plot area, shifted by mOffsetX.
 * onTouchEvent moves mOffsetX by the drag distance, clamps it between minOffset() and 0, and
 * derives mFirstPosition from it. Plot margins are fixed dp values multiplied by the display
 * density.
 */
package com.zj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 折线图: 一屏显示 7 个日期, 左右拖动查看其余; Y 轴刻度由调用方给出
 */
public class ChartView extends View {

    /** 一屏显示的点数 */
    private static final int VISIBLE_COUNT = 7;
    /** 金额 */
    private static final int TYPE_MONEY = 1;
    /** 笔数 */
    private static final int TYPE_COUNT = 2;

    /**
     * Values are looked up by date string; a date in mXValue with no entry is drawn as 0.
     */
    private Map<String, Double> mValue = new HashMap<>();
    private List<String> mXValue = new ArrayList<>();
    private List<Float> mYValue = new ArrayList<>();
    private int mType = TYPE_MONEY;
    /**
     * Horizontal scroll in px: 0 puts the first date at the left, minOffset() puts the last date
     * at the right; it is never positive.
     */
    private float mOffsetX;
    /**
     * Last touch x, so each MOVE adds only the distance since the previous event.
     */
    private float mLastX;
    /**
     * Index of the date nearest the left edge; updated only while dragging or on reset.
     */
    private int mFirstPosition;

    private Paint mAxisPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mPointPaint;
    private float mDensity;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.parseColor("#E5E5E5"));
        mAxisPaint.setStrokeWidth(1);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#FF6A3C"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(Color.parseColor("#FF6A3C"));
    }

    /**
     * @param value         日期 -> 数值
     * @param xValue        X 轴的日期, 按顺序
     * @param yValue        Y 轴刻度, 从 0 起递增, 最后一个是顶部
     * @param resetPosition true 时回到第一个日期
     * @param type          1 金额, 2 笔数
     */
    public void setValue(Map<String, Double> value, List<String> xValue, List<Float> yValue, boolean resetPosition, int type) {
        // The lists are stored as given, not copied, so the caller's later changes show on the
        // next redraw.
        mValue = value;
        mXValue = xValue;
        mYValue = yValue;
        mType = type;
        // Keeping the offset lets a data refresh stay on the page the user is viewing.
        if (resetPosition) {
            mOffsetX = 0;
            mFirstPosition = 0;
        }
        invalidate();
    }

    /**
     * 当前屏幕上第一个日期的下标
     */
    public int getFirstPosition() {
        return mFirstPosition;
    }

    private float chartLeft() {
        return 48 * mDensity;
    }

    private float chartRight() {
        return getWidth() - 16 * mDensity;
    }

    private float chartTop() {
        return 24 * mDensity;
    }

    private float chartBottom() {
        return getHeight() - 28 * mDensity;
    }

    private float interval() {
        // One slot is the plot width divided by 7, at least 1 px so nothing divides by zero before
        // layout; a width of 1080 at density 3 gives (1032 - 144) / 7 ≈ 126.9.
        return Math.max(1, (chartRight() - chartLeft()) / VISIBLE_COUNT);
    }

    private float minOffset() {
        // 10 dates with 7 visible give -3 slots of travel; 7 or fewer give 0, so the chart cannot
        // scroll.
        return -Math.max(0, mXValue.size() - VISIBLE_COUNT) * interval();
    }

    private String format(double number) {
        if (mType == TYPE_COUNT) {
            // Counts round to whole numbers; amounts keep two decimals, so 12.5 becomes "12.50".
            return String.valueOf(Math.round(number));
        }
        return String.format(Locale.CHINA, "%.2f", number);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = chartLeft();
        float right = chartRight();
        float top = chartTop();
        float bottom = chartBottom();
        float yMax = 0;
        // The top of the scale is the largest tick, not the largest data value.
        for (Float y : mYValue) {
            if (y != null && y > yMax) {
                yMax = y;
            }
        }
        // Keeps the scale above zero when there are no ticks or all ticks are 0.
        if (yMax <= 0) {
            yMax = 1;
        }
        // Y 轴刻度和横线
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (Float y : mYValue) {
            // 0 maps to bottom and yMax to top: with top 72, bottom 500, y 50 and yMax 100, the
            // line is at 286.
            float py = bottom - (bottom - top) * (y == null ? 0 : y) / yMax;
            canvas.drawLine(left, py, right, py, mAxisPaint);
            String label = mType == TYPE_COUNT ? String.valueOf(Math.round(y == null ? 0 : y)) : String.valueOf(y);
            // Adding a third of the text size lowers the baseline so the label sits about centred
            // on its line.
            canvas.drawText(label, left - 6 * mDensity, py + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        if (mXValue.isEmpty()) {
            return;
        }
        // 折线、数值和日期只画在图表区内
        canvas.save();
        // The clip hides points scrolled past the left edge so they do not cover the Y labels;
        // save and restore undo it.
        canvas.clipRect(left, 0, right, getHeight());
        float interval = interval();
        Path path = new Path();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mXValue.size(); i++) {
            Double v = mValue.get(mXValue.get(i));
            double number = v == null ? 0 : v;
            // Each point sits in the middle of its slot: with offset 0 and interval 100, i = 2
            // lands at left + 250.
            float px = left + mOffsetX + interval * (i + 0.5f);
            // Values above the top tick are drawn on the top line.
            float py = (float) (bottom - (bottom - top) * Math.min(number, yMax) / yMax);
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
            canvas.drawCircle(px, py, 3 * mDensity, mPointPaint);
            canvas.drawText(format(number), px, py - 6 * mDensity, mTextPaint);
            String date = mXValue.get(i) == null ? "" : mXValue.get(i);
            // 放不下完整日期时只显示月-日
            if (mTextPaint.measureText(date) > interval && date.length() > 5) {
                date = date.substring(date.length() - 5);
            }
            canvas.drawText(date, px, bottom + 18 * mDensity, mTextPaint);
        }
        canvas.drawPath(path, mLinePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 拖动图表时不让外层的 ViewPager 翻页
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging right raises the offset and shows earlier dates.
                mOffsetX += event.getX() - mLastX;
                mLastX = event.getX();
                mOffsetX = Math.max(minOffset(), Math.min(0, mOffsetX));
                // An offset of -250 with interval 100 gives Math.round(2.5) = 3.
                mFirstPosition = Math.round(-mOffsetX / interval());
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the whole gesture here; if DOWN were not consumed, no MOVE events
        // would follow.
        return true;
    }
}
