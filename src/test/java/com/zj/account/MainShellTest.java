/*
 * Tests of the main screen after login. They cover bottom tab selection, the unread-message dot
 * driven by the server's messages, double back to exit, the update dialog for a newer app version,
 * and the splash advert. The advert is downloaded after login and shown by the next launch screen.
 * Versions are added to server state before login so the startup check finds them. The advert test
 * points the static ApiConstants.APP_PATH at a temporary folder, and restorePath puts it back
 * after each test because the field is shared across tests.
 */
package com.zj.account;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.AppTestBase;
import com.zj.common.ApiConstants;
import com.zj.common.Constants;
import com.zj.stub.State;
import com.zj.ui.activity.LoadingActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.dialog.CommonDialog;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6 and 7: the main shell, the update check and the splash advert download. */
public class MainShellTest extends AppTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured when the test instance is built, before any test changes the static field.
     */
    private final String mAppPath = ApiConstants.APP_PATH;

    @After
    public void restorePath() {
        ApiConstants.APP_PATH = mAppPath;
    }

    /**
     * Builds a version entry with the given number. isForce 1 makes it forced, and the download
     * path is relative, so tests only check how the final URL ends.
     */
    private void addVersion(String verNo, int isForce) {
        State.AppVersion v = new State.AppVersion();
        v.fromApp = "YOUSALE";
        v.verName = "ANDROID";
        v.verNo = verNo;
        v.contents = "新版本" + verNo;
        v.download = "static/page/appver/" + verNo + ".html";
        v.isForce = isForce;
        server.state.appVersions.add(v);
    }

    private CommonDialog updateDialog(MainActivity main) throws InterruptedException {
        // The update dialog is a fragment tagged CommonDialog; waiting for the tag covers the
        // background version request.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("CommonDialog") != null);
        return (CommonDialog) main.getSupportFragmentManager().findFragmentByTag("CommonDialog");
    }

    @Test
    public void mainShellShowsUnreadDotAndExitsOnDoubleBack() throws Exception {
        MainActivity main = login();
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        click(main, R.id.rl_message);
        assertTrue(main.findViewById(R.id.tv_message).isSelected());
        click(main, R.id.tv_home);
        // 首页下拉刷新
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The dot turns visible once the refresh brings back unread messages.
        waitFor(() -> main.findViewById(R.id.iv_message).getVisibility() == View.VISIBLE);
        // The refresh also stores user type 1 for this account.
        assertEquals(1, PreUtil.getInt(app, Constants.USER_TYPE));

        // Advancing looper time runs work posted with a delay at startup before the back presses
        // begin.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1600); // 返回键的间隔按真实时钟算
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        // The first press only warns. The second, inside the interval, finishes the screen and
        // kills the process, which ShadowProcess records instead of ending the test JVM.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void unreadDotStaysHiddenWhenAllIsRead() throws Exception {
        // Marking every message read before login leaves nothing to light the dot.
        for (State.Message m : server.state.messages) m.isRead = 1;
        MainActivity main = login();
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The stored user type shows the refresh answer has arrived, so the dot's state checked
        // next is final and not just not yet loaded.
        waitFor(() -> PreUtil.getInt(app, Constants.USER_TYPE) == 1);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_message).getVisibility());
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        addVersion("2.4.0", 0);
        MainActivity main = login();
        CommonDialog dialog = updateDialog(main);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(root).contains("新版本2.4.0"));
        assertTrue(texts(root).contains("以后再说"));
        // tv_right is the dialog's confirm button; here it opens the version's download page
        // through ACTION_VIEW.
        root.findViewById(R.id.tv_right).performClick();
        shadowOf(getMainLooper()).idle();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("static/page/appver/2.4.0.html"));
    }

    @Test
    public void forcedUpdateHasNoLaterButton() throws Exception {
        addVersion("2.4.0", 1);
        MainActivity main = login();
        View root = updateDialog(main).getDialog().getWindow().getDecorView();
        // A forced version drops the postpone button, so the dialog cannot be dismissed that way.
        assertFalse(texts(root).contains("以后再说"));
    }

    @Test
    public void splashAdvertIsDownloadedAndShownAtTheNextLaunch() throws Exception {
        // The trailing slash is needed because file paths are built by appending names to this
        // string.
        ApiConstants.APP_PATH = tmp.getRoot().getPath() + "/";
        login();
        // The flag is set once the advert file has been saved.
        waitFor(() -> PreUtil.getBoolean(app, "LOGIN_IS_ADVERT"));
        File file = new File(ApiConstants.APP_PATH + "advert/001.png");
        assertTrue(file.exists());
        // The recorded length is the file's size in bytes, stored as a decimal string.
        assertEquals(String.valueOf(file.length()), PreUtil.getString(app, "LOGIN_ADVERT_FILE_LENGTH"));
        // The display time stored for the advert is 3.
        assertEquals(3, PreUtil.getInt(app, "LOGIN_ADVERT_TIME"));

        // Clears intents left from login so nextStarted below sees only the advert's.
        shadowOf(app).clearNextStartedActivities();
        LoadingActivity loading = start(LoadingActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The GIF view goes GONE when the advert takes its place.
        waitFor(() -> loading.findViewById(R.id.gif_photo_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, loading.findViewById(R.id.iv_advert).getVisibility());
        click(loading, R.id.iv_advert);
        Intent web = nextStarted();
        // The click passes the link type and the advert page URL as extras.
        assertEquals("SPLASH_LINK", web.getStringExtra("URL_TYPE"));
        assertTrue(web.getStringExtra("WEB_URL").endsWith("static/page/advert/1.html"));
    }
}
