/*
 * Exercises the wallet: its two balances, a withdrawal that empties them into a record, the
 * withdrawal minimums, and the income and withdrawal record lists. Each test reaches the wallet
 * through fromMyself and opens further screens with open. List pages are read by position with
 * page and rows. server.state.withdrawals and accounts are seeded or checked directly.
 */
package com.zj.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zj.stub.State;
import com.zj.ui.activity.WithdrawActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-25: the wallet, withdrawing, withdrawal accounts and the records. */
public class WalletTest extends WalletTestBase {

    /** Logs in, opens 我的 and taps the row id there; returns the screen it opens. */
    private Activity open(Activity from, int id) throws Exception {
        // Taps id on from and follows the intent that tap started, returning the screen it opened.
        click(from, id);
        return follow(nextStarted());
    }

    /**
     * Page i is taken as the pager's i-th child view, so that page must already have been created.
     */
    private static View page(Activity a, int i) {
        return ((ViewPager) a.findViewById(R.id.viewpager)).getChildAt(i);
    }

    /**
     * Item count of the recyclerview inside a page. This throws if the page, list or adapter is
     * missing.
     */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBothBalances() throws Exception {
        Activity wallet = fromMyself(R.id.ll_mywallet);
        // The total is the sum of the two balances: 86.40 + 155.50 = 241.90.
        waitFor(() -> text(wallet, R.id.tv_total_fee).equals("241.90"));
        assertEquals("86.40", text(wallet, R.id.tv_a_fee));
        assertEquals("155.50", text(wallet, R.id.tv_b_fee));
    }

    @Test
    public void withdrawMovesTheWalletIntoARecord() throws Exception {
        account(0, "13800000001");
        Activity wallet = fromMyself(R.id.ll_mywallet);
        Activity mention = open(wallet, R.id.ll_mention);
        waitFor(() -> text(mention, R.id.tv_mention_account).equals("支付宝 (13800000001)"));
        waitFor(() -> text(mention, R.id.tv_mention).contains("241.90"));
        click(mention, R.id.btn_confirm);
        // After the withdrawal the available amount reads 0.00, and exactly one record holds both
        // fees.
        waitFor(() -> text(mention, R.id.tv_mention).contains("0.00"));
        assertEquals(1, server.state.withdrawals.size());
        assertEquals(new BigDecimal("86.40"), server.state.withdrawals.get(0).aFee);
        assertEquals(new BigDecimal("155.50"), server.state.withdrawals.get(0).bFee);
        // 提现记录：两个标签各显示一笔
        click(wallet, R.id.ll_withdraw);
        Intent sent = nextStarted();
        // The records row starts its list with INCOME_TYPE 2 in the intent.
        assertEquals(2, sent.getIntExtra("INCOME_TYPE", 0));
        Activity list = follow(sent);
        waitFor(() -> rows(page(list, 0)) == 1);
        // Tab 0 shows the 86.40 part and tab 1 the 155.50 part, each prefixed with ¥.
        assertTrue(texts(page(list, 0)), texts(page(list, 0)).contains("¥86.40"));
        ((android.support.design.widget.TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor(() -> rows(page(list, 1)) == 1);
        assertTrue(texts(page(list, 1)), texts(page(list, 1)).contains("¥155.50"));
    }

    @Test
    public void withdrawRules() throws Exception {
        Activity wallet = fromMyself(R.id.ll_mywallet);
        Activity mention = open(wallet, R.id.ll_mention);
        waitFor(() -> text(mention, R.id.tv_mention).contains("241.90"));
        click(mention, R.id.btn_confirm);
        // With no account seeded yet, confirming is refused before any amount check.
        waitFor(() -> "请选择提现账户".equals(toast()));
        // 订单分润只剩6.40元
        State.Withdrawal paid = new State.Withdrawal();
        paid.salesmanId = 1001;
        paid.aFee = new BigDecimal("80.00");
        paid.bFee = BigDecimal.ZERO;
        paid.status = 1;
        server.state.withdrawals.add(paid);
        account(1, "6222021202000012345");
        Activity again = open(wallet, R.id.ll_mention);
        waitFor(() -> text(again, R.id.tv_mention).contains("161.90") && text(again, R.id.tv_mention_account).contains("2345"));
        click(again, R.id.btn_confirm);
        // 6.40 is under the 10.00 minimum, so the request is refused and the record count stays at
        // 1.
        waitFor(() -> "订单分润最低提现额度为10.00元".equals(toast()));
        assertEquals(1, server.state.withdrawals.size());
        // tv_mentionmax opens a dialog stating both minimums in one text.
        click(again, R.id.tv_mentionmax);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("订单分润最低提现额度为10.00元；手续费收入最低提现额度为10.00元"));
    }

    @Test
    public void incomeRecordsShowBothSides() throws Exception {
        Activity wallet = fromMyself(R.id.ll_mywallet);
        Activity list = open(wallet, R.id.ll_income);
        waitFor(() -> rows(page(list, 0)) == 1);
        // Tab 0 holds one income row, +86.40. Tab 1 holds two rows, one of them +120.50.
        assertTrue(texts(page(list, 0)), texts(page(list, 0)).contains("+ 86.40"));
        ((android.support.design.widget.TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor(() -> rows(page(list, 1)) == 2);
        assertTrue(texts(page(list, 1)), texts(page(list, 1)).contains("+120.50"));
    }

    @Test
    public void withdrawActivityOnlyShowsItsTitle() throws Exception {
        Activity a = start(WithdrawActivity.class);
        assertTrue(texts(a.getWindow().getDecorView()).contains("提现记录"));
    }
}
