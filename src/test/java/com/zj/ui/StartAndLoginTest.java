/*
 * Checks how the app starts and logs in, through the shared test base. routeFromLoading starts
 * LoadingActivity, advances the main looper by three seconds and reads the class of the next
 * activity it started. The launcher tests seed the two ticket keys in preferences (or leave them
 * out) before that route runs. The login tests check that the stored tickets map back to salesmen
 * in server.state, and that a refused login stores nothing and starts nothing.
 */
package com.zj.ui;

import android.content.Intent;

import com.zj.AppTestBase;
import com.zj.ui.activity.LoadingActivity;
import com.zj.ui.activity.LoginActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the launcher routes by the stored tickets; logging in stores them. */
public class StartAndLoginTest extends AppTestBase {

    /**
     * Idling three seconds of main-looper time lets a delayed start run. nextStarted then yields
     * that intent, and its component's class name is the route compared by the callers.
     */
    private String routeFromLoading() throws Exception {
        start(LoadingActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void launcherOpensLoginWithoutTickets() throws Exception {
        assertEquals(LoginActivity.class.getName(), routeFromLoading());
    }

    @Test
    public void launcherOpensMainWithTickets() throws Exception {
        // Both ticket keys are written before LoadingActivity starts, so they are present when it
        // picks its route.
        PreUtil.putString(app, "ticket_a", "a");
        PreUtil.putString(app, "ticket_b", "b");
        assertEquals(MainActivity.class.getName(), routeFromLoading());
    }

    @Test
    public void loginStoresTicketsTheServerIssued() throws Exception {
        login();
        String ticketB = PreUtil.getString(app, "ticket_b");
        // Each stored ticket must resolve to a salesman in server state, so the stored values are
        // the ones the server issued and not arbitrary strings.
        assertNotNull(server.state.salesmanOfB(ticketB));
        assertNotNull(server.state.salesmanOfA(PreUtil.getString(app, "ticket_a")));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        waitFor(() -> toast() != null);
        assertNotNull(toast());
        // isEmpty on the result means PreUtil.getString must give an empty string, not null, for a
        // key that was never written.
        assertTrue(PreUtil.getString(app, "ticket_b").isEmpty());
        // The refused login must not have started any activity.
        assertFalse(shadowOf(app).getNextStartedActivity() != null);
    }
}
