/*
 * Base for Robolectric tests that drive real screens the way a user would. Before each test it
 * starts a new StubServer, passes it to PointApp.at, gives AsyncTask a new executor and grants the
 * runtime permissions; after each test it stops the server. Screens opened through start or follow
 * are kept in a list that models the app's task. leaveAndReturn and follow use that list for
 * lifecycle moves and singleTask routing. Helpers idle the main looper after each action so posted
 * work runs, and waitFor polls for replies from background threads.
 */
package com.zj;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zj.stub.PointApp;
import com.zj.stub.StubServer;
import com.zj.ui.activity.LoginActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.youxms.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 每个测试一个新的本机服务替身；应用指向它，权限像用户那样授予。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected Application app;
    /** The screens this test opened, bottom first: the task Android keeps for the app. */
    private final List<ActivityController<? extends Activity>> mTask = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // Called before any activity is built in the test.
        PointApp.at(server);
        app = RuntimeEnvironment.getApplication();
        // AsyncTask 的串行执行器全进程共用：每个测试一个新的，前一个测试停下时没走完的任务挡不住后面的
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // Granted up front, so screens find these permissions already allowed and no permission
        // prompt stops a test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until cond holds, letting answers from the io threads arrive (30 s at most). */
    protected void waitFor(BooleanSupplier cond) throws InterruptedException {
        // 1500 tries with a 20 ms sleep give 30 000 ms. The condition is checked after each idle,
        // so work the looper runs first is counted.
        for (int i = 0; i < 1500; i++) {
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // The sleep gives background threads time to post their answers to the main looper.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the activity handed back is
        // already resumed.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded as the new top of the task so follow and leaveAndReturn can find it.
        mTask.add(c);
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    /** The user leaves the screen for another app and comes back to it. */
    protected void leaveAndReturn(Activity a) {
        // Only the controller holding this exact instance is cycled; an activity not opened
        // through this base is left alone.
        for (ActivityController<? extends Activity> c : mTask) {
            if (c.get() == a) c.pause().stop().restart().start().resume();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The next activity the app started, waiting for it. */
    protected Intent nextStarted() throws InterruptedException {
        final Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent, because reading it with
        // getNextStartedActivity removes it from Robolectric's queue.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the app asked for with the intent it built. */
    protected Activity follow(Intent intent) throws Exception {
        // Needs an explicit intent, since the class name is read from its component.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // launchMode singleTask (manifest): the screen already in the task gets the intent, the ones above it close
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Searches from the bottom, so the lowest live instance of the class is the one
            // chosen; destroyed ones are skipped.
            for (int i = 0; i < mTask.size(); i++) {
                if (mTask.get(i).get().getClass() != cls || mTask.get(i).get().isDestroyed()) continue;
                // Screens above the match are popped from the top down and destroyed unless
                // already gone. With three screens and the match at index 0, the top one is
                // destroyed first, then the middle one.
                while (mTask.size() > i + 1) {
                    ActivityController<? extends Activity> above = mTask.remove(mTask.size() - 1);
                    if (!above.get().isDestroyed()) above.destroy();
                }
                // The existing instance gets onNewIntent instead of a second copy being created.
                mTask.get(i).newIntent(intent);
                shadowOf(getMainLooper()).idle();
                return mTask.get(i).get();
            }
        }
        // Any other launch mode, or no live instance, builds a new activity on top.
        return start(cls, intent);
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click handler posted before the test looks at the result.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The text is set directly without key events; only text watchers see the change.
     */
    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text of the screen, joined by " | ". */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE prunes its whole subtree, so children of a hidden parent are
        // skipped too.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each non-empty text gets the separator in front. Texts A and B give " | A | B", so
        // splitting on the separator leaves an empty first item.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Logs the seeded salesman in through the login screen, as a user would; returns the main shell it opens. */
    protected MainActivity login() throws Exception {
        return login("13800000001", "123456");
    }

    protected MainActivity login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.btn_login);
        // Login must end by starting MainActivity; otherwise the assertion fails before follow
        // builds it.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return (MainActivity) follow(next);
    }
}
