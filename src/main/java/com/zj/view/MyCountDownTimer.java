package com.zj.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 计时器
 */
public class MyCountDownTimer extends CountDownTimer {
    /**
     * 总计时
     */
    public static final long longTime = 60 * 1000L;
    /**
     * 每次间隔时间 毫秒
     */
    public static final long intervalTime = 1000L;

    /**
     * Declared for callers; this class never calls it.
     */
    public interface onMyCountDownTimerListener {
        void onTick(long millisUntilFinished);
        void onFinish();
    }

    private Context mContext;
    private TextView mTextView;
    private String ingStrformat;
    private String endText;
    private boolean isFinish;
    /**
     * 计时中文字颜色
     */
    private int ingColor;
    /**
     * 结束时文字颜色
     */
    private int endColor;

    /**
     * 计时中控件是否可点击
     */
    private boolean isClickable;
    private boolean hasbackground;

    /**
     * @param context
     *            上下文
     * @param textview
     *            控件
     * @param longTime
     *            总时间，毫秒
     * @param ingStrFormat
     *            执行中的文字格式 "(%1$d)" 的格式
     * @param endText
     *            最后显示的文字
     * @param isClickable
     *            计时中控件是否可点击
     * @param ingColor
     *            计时中文字颜色
     * @param endColor
     *            结束时文字颜色
     */
    public MyCountDownTimer(Context context, TextView textview, Long longTime,
                            String ingStrFormat, String endText, boolean isClickable, int ingColor, int endColor) {
        // longTime is unboxed here, so passing null throws NullPointerException.
        super(longTime, intervalTime);
        mContext = context;
        mTextView = textview;
        this.ingStrformat = ingStrFormat;
        this.endText = endText;
        this.ingColor = ingColor;
        this.endColor = endColor;
        this.isClickable = isClickable;
    }


    /**
     * 获取一份默认计时器 1分钟，每秒更新一次
     * @param context 上下文
     * @param textview 控件
     * @param ingStrFormat 执行中的文字格式 "(%1$d)" 的格式
     * @param endText 最后显示的文字
     * @param ingColor 计时中文字颜色
     * @param endColor 结束时文字颜色
     */
    public MyCountDownTimer(Context context, TextView textview,
                            String ingStrFormat, String endText,boolean hasbackground, int ingColor, int endColor) {
        // Always runs for longTime (60000 ms) in steps of intervalTime; the hasbackground
        // parameter is not stored and isClickable stays false, so the view is not clickable while
        // counting.
        super(longTime, intervalTime);
        mContext = context;
        mTextView = textview;
        this.ingStrformat = ingStrFormat;
        this.endText = endText;
        this.ingColor=ingColor;
        this.endColor=endColor;
        this.isFinish=false;
    }

    public boolean isFinish(){
        return isFinish;
    }

    @Override
    public void onFinish() {
        mTextView.setTextColor(endColor);
        mTextView.setText(endText);
        mTextView.setSingleLine(true);
        // The view is made clickable again at the end whatever isClickable was, so the user can
        // start another countdown.
        mTextView.setClickable(true);
        // Set only here, so isFinish() stays false while counting and after cancel().
        isFinish=true;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setTextColor(ingColor);
        mTextView.setSingleLine(false);
        // Reapplied on every tick, so the view stays in the counting state set by the constructor.
        mTextView.setClickable(isClickable);
        // Whole seconds left, truncated, e.g. 59999 ms gives 59; the format must take one integer
        // argument, as in "(%1$d)".
        String str = String.format(ingStrformat, millisUntilFinished / 1000);
        mTextView.setText(str);
    }
}
