/*
 * Drives the withdrawal-account screens against the test server's state. mentionAndAccounts logs
 * in and goes wallet → withdraw screen → account list, returning the withdraw screen and the list
 * together. The tests tap rows with clickRow and fill the add-account pager pages. Results go back
 * by hand through returnResult, because the finished screen's result code and intent are only
 * delivered when receiveResult is called. Accounts seeded with account() are checked both on
 * screen and in server.state.accounts.
 */
package com.zj.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zj.stub.State;
import com.zj.ui.activity.AddAccountActivity;
import com.zj.ui.activity.MentionActivity;
import com.zj.ui.activity.MyWalletActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22 and 23: picking, deleting and adding withdrawal accounts. */
public class AccountTest extends WalletTestBase {

    /** Logs in and goes wallet → 提现 → the account list, as MentionActivity opens it (request 1012). */
    private Activity[] mentionAndAccounts() throws Exception {
        login();
        Activity wallet = start(MyWalletActivity.class);
        click(wallet, R.id.ll_mention);
        Activity mention = follow(nextStarted());
        click(mention, R.id.tv_mention_account);
        // The intent is taken before following it, so the list opens with exactly the extras the
        // withdraw screen sent.
        Intent sent = nextStarted();
        return new Activity[]{mention, follow(sent)};
    }

    /**
     * Taps the child view id inside the row at position. The short idle lets the RecyclerView lay
     * out, because findViewHolderForAdapterPosition returns null for a row not yet laid out and
     * the chained call would then throw. The last idle runs whatever the click posted.
     */
    private static void clickRow(Activity a, int position, int id) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // 等一帧布局
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private void returnResult(Activity from, Activity finished) throws Exception {
        // The intent comes off from's queue of for-result starts so receiveResult can match it to
        // the request. Idling afterwards runs what onActivityResult posted.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pickAndDeleteAccounts() throws Exception {
        // Two accounts are seeded before any screen opens: ali with ftype 0 first, bank with ftype
        // 1 second.
        State.Account ali = account(0, "13800000001");
        State.Account bank = account(1, "6222021202000012345");
        Activity[] s = mentionAndAccounts();
        Activity mention = s[0], accounts = s[1];
        // The withdraw screen shows an account as bank name and number in brackets, here the
        // Alipay one.
        waitFor(() -> text(mention, R.id.tv_mention_account).equals("支付宝 (13800000001)"));
        // Two seeded accounts give three adapter items, so the adapter holds one item beyond the
        // accounts.
        waitFor(() -> ((RecyclerView) accounts.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        // A card number is masked down to its last four digits: 6222021202000012345 shows as ****
        // **** **** 2345.
        assertTrue(texts(accounts.getWindow().getDecorView()).contains("**** **** **** 2345"));
        // Deleting row 0 must first remove ali from the server's list, then shrink the adapter
        // below three.
        clickRow(accounts, 0, R.id.tv_delete);
        waitFor(() -> !server.state.accounts.contains(ali));
        waitFor(() -> ((RecyclerView) accounts.findViewById(R.id.recyclerview)).getAdapter().getItemCount() < 3);
        // After the delete, position 1 is the bank account, as the ACC_ID check shows. Tapping its
        // content finishes the list with result code 1013.
        clickRow(accounts, 1, R.id.content);
        assertTrue(accounts.isFinishing());
        assertEquals(1013, shadowOf(accounts).getResultCode());
        assertEquals(bank.id, shadowOf(accounts).getResultIntent().getIntExtra("ACC_ID", 0));
        returnResult(mention, accounts);
        // Once the result arrives, the withdraw screen shows the bank name with the last four
        // digits, 工商银行 (2345).
        assertEquals("工商银行 (2345)", text(mention, R.id.tv_mention_account));
    }

    @Test
    public void addAlipayAccountChecksTheCode() throws Exception {
        // No accounts are seeded here, so the one added later sits at index 0 of
        // server.state.accounts.
        Activity accounts = mentionAndAccounts()[1];
        click(accounts, R.id.tv_addaccount);
        Activity add = follow(nextStarted());
        assertTrue(add instanceof AddAccountActivity);
        // Child 0 of the pager is the Alipay form. Its get-code button makes the server record a
        // code in smsCodes under the login phone.
        View ali = ((ViewPager) add.findViewById(R.id.viewpager)).getChildAt(0);
        ali.findViewById(R.id.tv_getcode).performClick();
        waitFor(() -> server.state.smsCodes.containsKey("13800000001"));
        String code = server.state.smsCodes.get("13800000001");
        ((TextView) ali.findViewById(R.id.et_account)).setText("zhang@example.com");
        ((TextView) ali.findViewById(R.id.et_name)).setText("张销售");
        ((TextView) ali.findViewById(R.id.et_code)).setText(code.equals("111111") ? "222222" : "111111");
        // The code typed just above always differs from the issued one: 222222 when the issued
        // code is 111111, otherwise 111111. So this first commit must be refused with the
        // wrong-code toast.
        ali.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        ((TextView) ali.findViewById(R.id.et_code)).setText(code);
        shadowOf(getMainLooper()).idle();
        ali.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        // A successful add finishes with result code 1001, and the stored account carries the
        // number and name typed into the form.
        assertEquals(1001, shadowOf(add).getResultCode());
        State.Account a = server.state.accounts.get(0);
        assertEquals("zhang@example.com", a.withdrawalsNo);
        assertEquals("张销售", a.realName);
        returnResult(accounts, add);
        // After the result is handed back, the list must show the new account's number.
        waitFor(() -> texts(accounts.getWindow().getDecorView()).contains("zhang@example.com"));
    }

    @Test
    public void addBankAccount() throws Exception {
        Activity accounts = mentionAndAccounts()[1];
        click(accounts, R.id.tv_addaccount);
        Activity add = follow(nextStarted());
        ViewPager pager = add.findViewById(R.id.viewpager);
        // Page 1 is the bank form. The idle lets the pager create that page before getChildAt(1)
        // reads it.
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        View bank = pager.getChildAt(1);
        bank.findViewById(R.id.tv_bank).performClick();
        // The bank choice opens a dialog. The wait also requires a NumberPicker inside it, since
        // find returns null until the wheel is there.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheel value 1 selects server.state.banks entry 1, whose name must then appear in
        // tv_bank.
        find(picker, NumberPicker.class, null).setValue(1);
        find(picker, TextView.class, "确定").performClick();
        String bankName = server.state.banks.get(1).name;
        assertEquals(bankName, ((TextView) bank.findViewById(R.id.tv_bank)).getText().toString());
        bank.findViewById(R.id.tv_getcode).performClick();
        waitFor(() -> server.state.smsCodes.containsKey("13800000001"));
        ((TextView) bank.findViewById(R.id.et_childbank)).setText("西湖支行");
        ((TextView) bank.findViewById(R.id.et_cardnum)).setText("6222021202000054321");
        ((TextView) bank.findViewById(R.id.et_name)).setText("张销售");
        ((TextView) bank.findViewById(R.id.et_code)).setText(server.state.smsCodes.get("13800000001"));
        bank.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        State.Account a = server.state.accounts.get(0);
        // ftype 1 is the value account() maps to a bank name instead of 支付宝, and the bank and
        // branch typed here are stored with it.
        assertEquals(1, a.ftype);
        assertEquals(bankName, a.bankName);
        assertEquals("西湖支行", a.bankBranchName);
    }
}
