/*
 * Tests of the login screen's side entries and of password reset, all driven through the UI
 * against the server. The reset test requests an SMS code and reads the code the server kept in
 * its state. It then submits that code and logs in with the new password. The other tests cover
 * the empty-phone and wrong-code refusals, the register link going to the browser, the
 * address-switch dialog, and a session whose ticket the server has dropped.
 */
package com.zj.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zj.AppTestBase;
import com.zj.common.Constants;
import com.zj.ui.activity.LoginActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ResetPwdActivity;
import com.zj.ui.dialog.UrlDialog;
import com.zj.ui.fragment.MyselfFragment;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 2 (the ticket rule, the hidden address switch), 3 and 4: partner page, password reset. */
public class LoginAndPasswordTest extends AppTestBase {

    /**
     * The same account login() uses by default.
     */
    private static final String PHONE = "13800000001";

    private ResetPwdActivity openReset() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        return (ResetPwdActivity) follow(nextStarted());
    }

    static MyselfFragment myself(MainActivity main) {
        // Returns the first MyselfFragment added to the activity, so the profile tab must already
        // have been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyselfFragment) return (MyselfFragment) f;
        }
        throw new AssertionError("no MyselfFragment");
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithIt() throws Exception {
        ResetPwdActivity reset = openReset();
        assertEquals("密码重置", text(reset, R.id.toolbar_title));
        type(reset, R.id.et_phone, PHONE);
        click(reset, R.id.tv_code);
        // The server's record of sent codes shows that the request went through; the code is read
        // from there later rather than from any message.
        waitFor(() -> server.state.smsCodes.containsKey(PHONE));
        // The code button turns opaque grey #999999 once a code has been requested.
        assertEquals(0xFF999999, ((TextView) reset.findViewById(R.id.tv_code)).getCurrentTextColor());
        type(reset, R.id.et_pwd, "654321");
        // 去短信里看验证码再回来：已填的不丢
        leaveAndReturn(reset);
        assertEquals(PHONE, text(reset, R.id.et_phone));
        assertEquals("654321", text(reset, R.id.et_pwd));
        type(reset, R.id.et_code, server.state.smsCodes.get(PHONE));
        click(reset, R.id.btn_commit);
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Reset closes itself and leaves the ticket_b preference empty before going back to login.
        assertTrue(reset.isFinishing());
        assertEquals("", PreUtil.getString(app, "ticket_b"));
        // This login succeeds only if the server stored the new password.
        login(PHONE, "654321");
    }

    @Test
    public void resetRefusesAnEmptyPhoneAndAWrongCode() throws Exception {
        ResetPwdActivity reset = openReset();
        click(reset, R.id.tv_code);
        // With no phone typed, the code button only shows the phone prompt toast.
        assertEquals(reset.getString(R.string.input_login_phone), toast());
        type(reset, R.id.et_phone, PHONE);
        click(reset, R.id.tv_code);
        waitFor(() -> server.state.smsCodes.containsKey(PHONE));
        // Picks a code that differs from the real one, whatever the real one is.
        String wrong = server.state.smsCodes.get(PHONE).equals("000000") ? "111111" : "000000";
        type(reset, R.id.et_code, wrong);
        type(reset, R.id.et_pwd, "654321");
        click(reset, R.id.btn_commit);
        waitFor(() -> "验证码错误".equals(toast()));
        // The refused attempt leaves the account's original password in place.
        assertEquals("123456", server.state.salesmanByLogin(PHONE).password);
    }

    @Test
    public void partnerPageOpensInTheBrowser() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Register fires ACTION_VIEW for the URL constant, which opens outside the app.
        assertEquals(Constants.URL_REGISTER, view.getDataString());
    }

    @Test
    public void hiddenSwitchListsTheCurrentAddress() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_change);
        UrlDialog dialog = (UrlDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog lists the server's base address as the current one.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(server.baseA()));
    }

    @Test
    public void aTicketTheServerDidNotIssueIsRefused() throws Exception {
        MainActivity main = login();
        String ticket = PreUtil.getString(app, "ticket_b");
        // The server forgets this account's tickets while the app still holds them, so its next
        // request with the ticket is refused.
        server.state.dropTickets(server.state.salesmanOfB(ticket));
        click(main, R.id.tv_my);
        // The refused profile request ends in this toast, and the name field stays empty.
        waitFor(() -> "登录已过期，请重新登录".equals(toast()));
        View my = myself(main).getView();
        assertEquals("", ((TextView) my.findViewById(R.id.tv_name)).getText().toString());
    }
}
