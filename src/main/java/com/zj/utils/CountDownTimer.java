/*
 * Runs a resend countdown on a TextView on top of android.os.CountDownTimer. Once start() is
 * called, each one-second onTick shows the remaining seconds through a format string in the
 * in-progress color and makes the view unclickable. onFinish then restores the end text and end
 * color and makes the view clickable again. Both constructors fix the run at 60 seconds with
 * 1-second ticks.
 */
package com.zj.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zj.youxms.R;

/**
 * 倒计时文本：读秒期间显示格式化文本，结束后恢复为结束文本并可再次点击
 */
public class CountDownTimer extends android.os.CountDownTimer {
    /**
     * 默认间隔时间
     */
    public static final long intervalTime = 1000;
    /**
     * 默认总计1分钟
     */
    public static final long longTime = 60000;

    private Context mContext;
    private TextView mTextView;
    /**
     * 设置读秒开始和结束时重置的符串
     */
    private String ingStrformat;//读秒中使用format

    private String endText;//读秒结束
    private int ingColor;//读秒中颜色 *默认是不可点击灰
    private int endColor;//读秒结速颜色 *默认是可点击黑

    private boolean hasbackground;//是否需要背景图

    /**
     * 使用默认文案和颜色
     *
     * @param context
     * @param v
     */
    public CountDownTimer(Context context, TextView v) {
        this(context, v, "%s秒后重新获取", "获取验证码", false, ContextCompat.getColor(context, R.color.color_999999),
                ContextCompat.getColor(context, R.color.color_333333));
    }

    /**
     * @param context
     * @param v
     * @param ingStrformat //加载时显示
     * @param endText      //结束时显示
     * @param ingColor     //加载时颜色
     * @param endColor     //结束时颜色
     */
    public CountDownTimer(Context context, TextView v, String ingStrformat, String endText, boolean hasbackground, int ingColor, int endColor) {
        // The total time and the interval come from the constants, not from any argument, so every
        // instance counts 60,000 ms in 1,000 ms steps.
        super(longTime, intervalTime);
        this.mContext = context;
        this.mTextView = v;
        this.ingStrformat = ingStrformat;
        this.endText = endText;
        this.ingColor = ingColor;
        this.endColor = endColor;
    }

    @Override
    public void onFinish() {
        mTextView.setTextColor(endColor);

        mTextView.setText(endText);
        mTextView.setSingleLine(true);
        mTextView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setTextColor(ingColor);
        mTextView.setSingleLine(false);
        mTextView.setClickable(false);
        // Integer division truncates: with 59,400 ms left the format receives 59, so the default
        // text reads "59秒后重新获取".
        mTextView.setText(String.format(ingStrformat, millisUntilFinished / 1000));
    }


    /**
     * 倒计时回调接口
     */
    public interface onMyCountDownTimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
