/*
 * Groups typed characters into blocks of four separated by spaces, reformatting in
 * afterTextChanged. The cursor is restored by counting the non-space characters before it.
 * format() strips every space and rebuilds the grouping, so pasting or deleting in the middle
 * regroups the whole text.
 */
package com.zj.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 银行卡号输入框: 输入时每 4 位数字自动插入一个空格, 如 "6222 0212 3456 789"
 * (取值时调用方自己去掉空格)
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private static final int GROUP = 4;
    private boolean isFormatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The replace() below fires this watcher again; the flag stops that nested call
                // from reformatting a second time.
                if (isFormatting) {
                    return;
                }
                String text = s.toString();
                String formatted = format(text);
                if (!formatted.equals(text)) {
                    // 光标前的字符数(不算空格)保持不变
                    int selection = getSelectionEnd();
                    int chars = text.substring(0, Math.max(0, Math.min(selection, text.length()))).replace(" ", "").length();
                    isFormatting = true;
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                    // One space precedes each full group of four before the cursor. With 5
                    // characters before it, 5 + (5-1)/4 = 6, just after "1234 5". With 4
                    // characters, the cursor stays at 4.
                    int position = chars + (chars > 0 ? (chars - 1) / GROUP : 0);
                    setSelection(Math.min(position, s.length()));
                }
            }
        });
    }

    private static String format(String text) {
        String content = text.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            // Only non-space characters are counted, so a space goes before indexes 4, 8, 12 and
            // so on: "12345678" becomes "1234 5678".
            if (i > 0 && i % GROUP == 0) {
                builder.append(' ');
            }
            builder.append(content.charAt(i));
        }
        return builder.toString();
    }
}
