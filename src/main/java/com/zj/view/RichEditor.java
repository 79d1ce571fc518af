/*
 * A WebView that hosts a contenteditable div. The constructor enables JavaScript, registers Bridge
 * under the name the page script calls, and loads the built-in HTML. Scripts sent before
 * onPageFinished wait in mPendingScripts and run in order once it fires. Every input event in the
 * page calls Bridge.onChange, which overwrites mContents, so getHtml returns the page's own
 * innerHTML after edits; setHtml and insertImage also update mContents at once, so a read before
 * the page reports back still sees the change.
 */
package com.zj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器: WebView 里一个 contenteditable 的 div, 内容以 HTML 读写
 */
public class RichEditor extends WebView {

    /**
     * addJavascriptInterface registers the bridge under this name, and the page script calls it by
     * the same name.
     */
    private static final String BRIDGE = "RichEditorBridge";
    /**
     * RE.changed pushes innerHTML to Java; setHtml and insertImage call it too, so changes made
     * from code are reported like typing. The :empty:before rule shows the placeholder attribute
     * while the div is empty.
     */
    private static final String EDITOR_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;background:transparent;}"
            + "#editor{outline:0;min-height:100vh;box-sizing:border-box;word-wrap:break-word;}"
            + "#editor img{max-width:100%;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.changed=function(){" + BRIDGE + ".onChange(RE.editor.innerHTML);};"
            + "RE.editor.addEventListener('input',RE.changed);"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.changed();};"
            + "RE.insertImage=function(url,alt){var img=document.createElement('img');img.src=url;img.alt=alt;"
            + "var s=window.getSelection();"
            + "if(s.rangeCount>0&&RE.editor.contains(s.getRangeAt(0).commonAncestorContainer)){"
            + "var r=s.getRangeAt(0);r.deleteContents();r.insertNode(img);r.setStartAfter(img);r.collapse(true);"
            + "s.removeAllRanges();s.addRange(r);}else{RE.editor.appendChild(img);}RE.changed();};"
            + "</script></body></html>";

    /** 最近一次的内容; 页面里每次编辑都会同步过来 */
    private volatile String mContents = "";
    /**
     * Set by onPageFinished and never cleared; once true, scripts run at once instead of queueing.
     */
    private boolean isReady;
    private List<String> mPendingScripts = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                for (String script : mPendingScripts) {
                    // Queued scripts run in the order they were sent, so a later setHtml wins over
                    // an earlier one.
                    evaluateJavascript(script, null);
                }
                mPendingScripts.clear();
            }
        });
        // The page loads asynchronously, so calls made right after construction are queued.
        loadDataWithBaseURL(null, EDITOR_HTML, "text/html", "utf-8", null);
    }

    /** 页面加载完前的脚本先排队 */
    private void exec(String script) {
        // Field initialisers run only after super() returns, so while WebView's constructor runs,
        // this list is still null and the script is dropped.
        if (mPendingScripts == null) {
            // 父类构造中调用时页面还没开始加载
            return;
        }
        if (isReady) {
            // The null callback discards whatever the script returns.
            evaluateJavascript(script, null);
        } else {
            mPendingScripts.add(script);
        }
    }

    public String getHtml() {
        return mContents;
    }

    public void setHtml(String html) {
        if (html == null) {
            html = "";
        }
        mContents = html;
        // JSONObject.quote yields a double-quoted string literal with quotes and line breaks
        // escaped, so the HTML cannot end the script call early.
        exec("RE.setHtml(" + JSONObject.quote(html) + ");");
    }

    /**
     * 在光标处插入图片, 没有光标时加在末尾
     */
    public void insertImage(String url, String alt) {
        // The local copy always appends, while the page may insert at the caret; the page's next
        // onChange replaces this value.
        mContents = mContents + "<img src=\"" + url + "\" alt=\"" + alt + "\">";
        exec("RE.insertImage(" + JSONObject.quote(url) + "," + JSONObject.quote(alt) + ");");
    }

    public void setEditorFontColor(int color) {
        // The alpha byte is dropped: 0xFFFF6A3C becomes "#FF6A3C".
        String hex = String.format("#%06X", 0xFFFFFF & color);
        exec("RE.editor.style.color='" + hex + "';");
    }

    /**
     * @param fontSize 字号 (WebView 的 CSS px, 即 dp)
     */
    public void setEditorFontSize(int fontSize) {
        // The number is sent as CSS px, e.g. 16 becomes '16px'.
        exec("RE.editor.style.fontSize='" + fontSize + "px';");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.editor.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
    }

    /**
     * WebView 的内边距不作用于网页, 改为编辑区的 CSS 内边距 (px 即 dp)
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // CSS lists padding as top, right, bottom, left; the view padding is still applied to the
        // WebView as well.
        exec("RE.editor.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(String html) {
            mContents = html;
        }
    }
}
