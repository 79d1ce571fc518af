package com.zj.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.zj.AppTestBase;
import com.zj.ui.activity.WebActivity;
import com.zj.utils.YXVersionUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the in-app web page and its YouXuan bridge; photo uploads reach the OSS stand-in. */
public class WebActivityTest extends AppTestBase {

    private WebActivity open() {
        Intent i = new Intent(app, WebActivity.class);
        i.putExtra("WEB_URL", server.url() + "static/jsbridge.html");
        i.putExtra("WEB_TITLE", "JS桥");
        return start(WebActivity.class, i);
    }

    /** Calls a @JavascriptInterface method of the bridge, as the page's script would. */
    private void js(WebActivity a, String method, String arg) throws Exception {
        Object bridge = shadowOf((WebView) a.findViewById(R.id.web_webview)).getJavascriptInterface("YouXuan");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    private String lastJs(WebActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_webview)).getLastLoadedUrl();
    }

    @Test
    public void uploadImageSendsThePickedPhotoToTheStoreAndAnswersItsUrl() throws Exception {
        WebActivity a = open();
        WebView web = a.findViewById(R.id.web_webview);
        assertEquals(server.url() + "static/jsbridge.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith(" YouxMs/" + YXVersionUtil.getVersionName()));

        js(a, "uploadImage", "onUpload");
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = new File(app.getCacheDir(), "photo.png");
        byte[] bytes = Files.readAllBytes(new File("stubs/server/data/adverts.json").toPath());
        Files.write(photo.toPath(), bytes);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("javascript:onUpload(\"takeSuccess\")", lastJs(a));

        waitFor(() -> !lastJs(a).contains("takeSuccess"));
        String js = lastJs(a);
        System.out.println("JS " + js + " store " + server.state.ossObjects.keySet());
        String url = js.substring("javascript:onUpload(\"".length(), js.length() - 2);
        assertTrue(url, url.startsWith(server.url() + "oss/bplan-security-pic/image/") && url.endsWith(".png!water"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
