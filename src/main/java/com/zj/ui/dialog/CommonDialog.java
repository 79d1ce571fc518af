/*
 * Shows a modal confirm-style dialog with an optional title, optional body text and up to two
 * buttons. The static factories all funnel into the five-argument newInstance, which packs the
 * texts and a right-button colour flag into the fragment arguments. onCreateView reads them back,
 * hides each view whose text is null or empty and fills the rest. A button click runs the matching
 * Callback method if one is set and then dismisses in both cases. The callback and key listener
 * live in plain fields that are read only when an event arrives.
 */
package com.zj.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zj.utils.ScreenUtil;
import com.zj.youxms.R;

public class CommonDialog extends DialogFragment {
    public static final String TAG = "CommonDialog";
    /**
     * Default button labels, cancel and confirm, used by the newInstanceBase overloads.
     */
    public static final String CANCEL = "取消";
    public static final String CONFIRM = "确定";

    /**
     * The callback runs before dismiss, so it can still use the dialog; without a callback a click
     * only closes it.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (mCallback != null) {
                    mCallback.onClickLeft();
                    dismiss();
                }else {
                    dismiss();
                }
                break;
            case R.id.tv_right:
                if (mCallback != null) {
                    mCallback.onClickRight();
                    dismiss();
                }else {
                    dismiss();
                }
                break;
        }
    }

    public interface Callback {
        void onClickLeft();

        void onClickRight();
    }

    /**
     * Read through the wrapper installed in onCreateView; null lets keys fall through to default
     * dialog handling.
     */
    private DialogInterface.OnKeyListener mKeyListener;
    private Callback mCallback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.v_botline)
    View mVBottomLine;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * 只带标题
     */
    public static CommonDialog newInstance(String title,
                                           String left, String right) {
        // Content is null, so the body view is hidden; a null or empty left or right label hides
        // that button too.
        return newInstance(title, null, left, right, false);
    }

    /**
     * 带标题和内容
     */
    public static CommonDialog newInstanceBase(String title , String content) {
        return newInstance(title, content,CANCEL, CONFIRM, false);
    }
    public static CommonDialog newInstanceBase(String title , boolean isleft) {
        // With isleft false the left label is null, which hides the cancel button and mVBottomLine
        // and leaves a single confirm button.
        return newInstance(title, null, isleft ? CANCEL : null, CONFIRM, false);
    }
    /**
     * 只带标题 可设置右侧按键颜色
     */
    public static CommonDialog newInstance(String title,
                                           String left, String right, boolean isRightColor) {
        return newInstance(title, null, left, right,isRightColor);
    }

    /**
     * 带标题和内容
     */
    public static CommonDialog newInstanceBase(String title , String content, boolean isleft, boolean isRightColor) {
        // Same as the two-string version but with optional cancel button and optional orange
        // confirm text.
        return newInstance(title, content,isleft ? CANCEL : null, CONFIRM, isRightColor);
    }
    /**
     * 新建实例
     */
    public static CommonDialog newInstance(String title, String content,
                                           String left, String right, boolean isRightColor) {
        // Null strings are stored as they are and later hide their views. Example:
        // newInstanceBase("Delete?", false) stores content and left as null and right as the
        // confirm label, so only the title and the right button show.
        Bundle bundle = new Bundle();
        bundle.putString("COMMONDIALOG_TITLE", title);
        bundle.putString("COMMONDIALOG_CONTENT", content);
        bundle.putString("COMMONDIALOG_LEFT", left);
        bundle.putString("COMMONDIALOG_RIGHT", right);
        bundle.putBoolean("COMMONDIALOG_RIGHTCOLOR", isRightColor);
        CommonDialog fragment = new CommonDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置键盘事件监听
     */
    public void setOnKeyListener(
            DialogInterface.OnKeyListener dialogOnKeyListener) {
        mKeyListener = dialogOnKeyListener;
    }

    /**
     * 设置回调
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogBaseTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        // Binding has to come before the reads below because every view field is filled by
        // ButterKnife here.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments the layout's default texts and visibility stay untouched.
        if (bundle != null) {
            String title = bundle.getString("COMMONDIALOG_TITLE");
            String content = bundle.getString("COMMONDIALOG_CONTENT");
            String left = bundle.getString("COMMONDIALOG_LEFT");
            String right = bundle.getString("COMMONDIALOG_RIGHT");
            boolean isRightColor= bundle.getBoolean("COMMONDIALOG_RIGHTCOLOR",false);
            bundle.getBoolean("COMMONDIALOG_CLOSE",false);
            if (TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(content)) {
                mTvContent.setVisibility(View.GONE);
            }
            // Hiding the left button also hides mVBottomLine, so the two always disappear
            // together.
            if (TextUtils.isEmpty(left)) {
                mTvLeft.setVisibility(View.GONE);
                mVBottomLine.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(right)) {
                mTvRight.setVisibility(View.GONE);
            }
            if (isRightColor) {
                // The right label turns orange only when requested; otherwise it keeps the
                // layout's colour.
                mTvRight.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ff7a38));
            }
            // Titles containing a font color tag are parsed as HTML so inline colour markup
            // renders; any other title is shown as plain text, tags included.
            if (!TextUtils.isEmpty(title) && title.contains("font color")) {
                mTvTitle.setText(Html.fromHtml(title));
            }else {
                mTvTitle.setText(title);
            }
            mTvContent.setText(content);
            mTvLeft.setText(left);
            mTvRight.setText(right);
        }


        // Returns true, consuming the key, only when a key listener is set and it reports the key
        // handled; otherwise Back and other keys behave as usual.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return mKeyListener != null
                        && mKeyListener.onKey(dialog, keyCode, event);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Width is three quarters of the screen using integer arithmetic, for example 1080 * 3
            // / 4 = 810 pixels on a 1080-pixel-wide screen, while height wraps the content; the
            // window exists by onStart, which is why this is not done earlier.
            window.setLayout(
                    ScreenUtil.getScreenWidth(getContext()) * 3 / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
