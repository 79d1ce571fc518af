/*
 * Tests of the 我的 tab: the account details and wallet rows by account type, the change-password
 * entry, and logout. openMyself clicks the tab and waits until the profile shows a phone number,
 * because the data arrives from the server after the tab opens. Logout goes through the confirm
 * dialog and is checked on both sides: the server no longer knows the ticket, and both stored
 * tickets are empty.
 */
package com.zj.account;

import android.content.Intent;
import android.view.View;

import com.zj.AppTestBase;
import com.zj.ui.activity.LoginActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ResetPwdActivity;
import com.zj.ui.dialog.CommonDialog;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the profile tab and logging out; its change-password entry (job 4). */
public class ProfileTest extends AppTestBase {

    /** Opens the 我的 tab and waits for the account the stand-in answers. */
    private View openMyself(MainActivity main) throws InterruptedException {
        click(main, R.id.tv_my);
        View my = LoginAndPasswordTest.myself(main).getView();
        // Both test accounts' phone numbers share this prefix, so the wait works for either login.
        waitFor(() -> texts(my).contains("13800000"));
        return my;
    }

    @Test
    public void profileShowsTheAccountAndWalletRowsForTypes1() throws Exception {
        View my = openMyself(login());
        String shown = texts(my);
        // The message argument prints all shown text when any piece is missing.
        assertTrue(shown, shown.contains("张销售") && shown.contains("杭州优选代理") && shown.contains("代理商业务员")
                && shown.contains("13800000001") && shown.contains("V2.3.5"));
        // A currency sign shows that money amounts are displayed for this type.
        assertTrue(shown, shown.contains("¥"));
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_mywallet).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_goods_money).getVisibility());
    }

    @Test
    public void profileHidesWalletRowsForOtherTypes() throws Exception {
        // The second account is of another type; its wallet and goods-money rows are GONE, not
        // just empty.
        View my = openMyself(login("13800000002", "123456"));
        assertTrue(texts(my).contains("李推广"));
        assertEquals(View.GONE, my.findViewById(R.id.ll_mywallet).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.ll_goods_money).getVisibility());
    }

    @Test
    public void changePasswordEntryOpensTheChangeTitle() throws Exception {
        View my = openMyself(login());
        my.findViewById(R.id.ll_change).performClick();
        Intent next = nextStarted();
        // The default of true makes the check fail if the extra is missing; the entry must pass
        // false to get the change title.
        assertFalse(next.getBooleanExtra("IS_RESETPWD", true));
        ResetPwdActivity change = (ResetPwdActivity) follow(next);
        assertEquals("修改密码", text(change, R.id.toolbar_title));
    }

    @Test
    public void logoutForgetsTheTicketsAndOpensLogin() throws Exception {
        MainActivity main = login();
        String ticket = PreUtil.getString(app, "ticket_b");
        View my = openMyself(main);
        my.findViewById(R.id.tv_logout).performClick();
        // Idling lets the confirm dialog fragment commit before it is looked up by tag.
        shadowOf(getMainLooper()).idle();
        CommonDialog dialog = (CommonDialog) main.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        dialog.getDialog().findViewById(R.id.tv_right).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The server has forgotten the ticket, so the logout request reached it.
        assertNull(server.state.salesmanOfB(ticket));
        assertEquals("", PreUtil.getString(app, "ticket_a"));
        assertEquals("", PreUtil.getString(app, "ticket_b"));
        // The main screen finishes behind the login screen it opens.
        assertTrue(main.isFinishing());
    }
}
