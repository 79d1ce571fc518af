/*
 * Checks the WebActivity's JavaScript bridge from the page's side by calling the bridge methods
 * directly and reading what the activity sends back. Each test opens the activity on the jsbridge
 * page served by the test server. The helper js looks up the interface registered under "YouXuan"
 * and calls one of its methods with a callback name. The activity answers by loading a javascript:
 * URL that calls that callback, so answer reads the WebView's last loaded URL. Until a bridge
 * method answers, that URL is still the page address, which the other-origin test relies on.
 */
package com.zj.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.webkit.WebView;

import com.zj.AppTestBase;
import com.zj.ui.activity.WebActivity;
import com.zj.utils.YXVersionUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 11: the in-app web page and its YouXuan bridge. Robolectric's WebView runs no script, so
 * the bridge methods are called as the stand-in's page calls them, and the answers are read from
 * the javascript: URLs the activity loads. A photo upload goes through the OSS SDK to the stand-in.
 */
public class WebActivityTest extends AppTestBase {

    private WebActivity open() {
        return start(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra("WEB_URL", server.url() + "static/jsbridge.html").putExtra("WEB_TITLE", "JS桥"));
    }

    /**
     * The method is looked up by name with exactly one String parameter, the callback name.
     * setAccessible lets a public method of a non-public bridge class be invoked from this
     * package.
     */
    private static void js(WebActivity a, String method, String arg) throws Exception {
        Object bridge = shadowOf((WebView) a.findViewById(R.id.web_webview)).getJavascriptInterface("YouXuan");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    private static String answer(WebActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_webview)).getLastLoadedUrl();
    }

    /**
     * Reads the whole response body into memory. read returns -1 at the end of the stream, which
     * ends the loop.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void uploadImageStoresThePickedPhotoAndAnswersItsUrl() throws Exception {
        WebActivity a = open();
        WebView web = a.findViewById(R.id.web_webview);
        assertEquals(server.url() + "static/jsbridge.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith(" YouxMs/" + YXVersionUtil.getVersionName()));

        // uploadImage only opens the photo popup. Its take-photo button must lead to an
        // ACTION_PICK request before any result can be delivered.
        js(a, "uploadImage", "onUpload");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image is a real PNG served by the test server, saved to the cache directory
        // so the result can carry a file Uri.
        byte[] photo = get(server.url() + "static/img/40x30/3f9b5a.png");
        File file = new File(app.getCacheDir(), "photo.png");
        Files.write(file.toPath(), photo);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The callback is answered twice: first "takeSuccess" as soon as the pick returns, then
        // the uploaded URL once the upload finishes.
        assertEquals("javascript:onUpload(\"takeSuccess\")", answer(a));

        waitFor(() -> !answer(a).contains("takeSuccess"));
        // Strips the javascript:onUpload("…") wrapper and leaves only the argument.
        String url = answer(a).replaceFirst("^javascript:onUpload\\(\"(.*)\"\\)$", "$1");
        assertTrue(url, url.matches(server.url() + "oss/bplan-security-pic/image/\\d{8}/\\w{32}\\.png!water"));
        // The object key is the URL minus the server URL and "oss/" (4 characters) and minus the
        // trailing "!water" (6 characters). For example,
        // …oss/bplan-security-pic/image/12345678/<32 chars>.png!water gives
        // bplan-security-pic/image/12345678/<32 chars>.png.
        assertArrayEquals(photo, server.state.ossObjects.get(url.substring(server.url().length() + 4, url.length() - 6)));
        assertArrayEquals(photo, get(url));
    }

    @Test
    public void setLocationListenerAnswersTheFixOrTimeOut() throws Exception {
        WebActivity a = open();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled first so that the listener the bridge registers receives the
        // simulated fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        js(a, "setLocationListener", "onLocation");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
        // The fix is answered as "longitude,latitude", in that order.
        assertEquals("javascript:onLocation(\"120.15,30.28\")", answer(a));

        js(a, "setLocationListener", "onLocation");
        // With no fix this time, three seconds of main-looper time are enough for the bridge to
        // give up and answer "timeOut".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("javascript:onLocation(\"timeOut\")", answer(a));
    }

    @Test
    public void aPageOfAnotherOriginGetsNoBridge() throws Exception {
        WebActivity a = open();
        WebView web = a.findViewById(R.id.web_webview);
        // Reports a navigation to another origin, after which neither bridge call may act. There
        // is no popup and no timeOut even after three seconds, and the last URL stays the page
        // address.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page.html", null);
        js(a, "uploadImage", "onUpload");
        js(a, "setLocationListener", "onLocation");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertEquals(server.url() + "static/jsbridge.html", answer(a));
    }
}
