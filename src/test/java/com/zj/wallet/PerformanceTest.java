/*
 * Checks the performance and goods-money screens, both reached from a 我的 row through fromMyself.
 * Tests seed server state directly: shops in alineShops with a timestamp and an optional passed
 * flag, and goods-money spending through spend(). They then wait for the screens' texts and list
 * rows to reflect that state. The performance test also switches the year through the picker
 * dialog and expects the counts to follow.
 */
package com.zj.wallet;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zj.stub.State;
import com.zj.ui.activity.GoodsMoneyDetailActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 19: my performance and my goods money. */
public class PerformanceTest extends WalletTestBase {

    /**
     * Charges the amount to the first salesman in server state. The remark is 为商户开通 followed by
     * the version, which is the text the ledger row later shows.
     */
    private void spend(String amount, String version) throws Exception {
        server.state.spendGoodsMoney(server.state.salesmen.get(0), new BigDecimal(amount), version, "为商户开通" + version);
    }

    @Test
    public void performanceCountsThePeriod() throws Exception {
        // One passed and one unpassed shop, both stamped now for salesman 1001, give a server
        // count of 2 and a passed count of 1.
        for (boolean passed : new boolean[]{true, false}) {
            Map<String, Object> shop = new HashMap<>();
            shop.put("salesmanId", 1001);
            shop.put(State.ADDED_AT, System.currentTimeMillis());
            if (passed) shop.put(State.PASSED, Boolean.TRUE);
            server.state.alineShops.add(shop);
        }
        spend("300.00", "营销版");
        Activity perf = fromMyself(R.id.ll_performance);
        waitFor(() -> text(perf, R.id.tv_server_num).equals("2"));
        assertEquals("1", text(perf, R.id.tv_server_pass_num));
        // 版本销售数据（USER_TYPE==1）
        ViewPager pager = perf.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Page 1 lists sales by version. The single 300.00 spend becomes one row, 营销版 × 1 |
        // 300.00.
        pager.setCurrentItem(1);
        RecyclerView sales = perf.findViewById(R.id.rc_sale_data);
        waitFor(() -> sales.getAdapter().getItemCount() == 1);
        assertTrue(texts(sales), texts(sales).contains("营销版 × 1 | 300.00"));
        // 选上一年：本年的记录不再计入
        pager.setCurrentItem(0);
        click(perf, R.id.ll_year);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both shops carry the current time, so once wheel value 1 is confirmed the server count
        // must drop to 0.
        find(picker, NumberPicker.class, null).setValue(1);
        find(picker, TextView.class, "确定").performClick();
        waitFor(() -> text(perf, R.id.tv_server_num).equals("0"));
    }

    @Test
    public void goodsMoneyBalanceAndLedger() throws Exception {
        spend("300.00", "营销版");
        Activity goods = fromMyself(R.id.ll_goods_money);
        // The balance is read only after the single 300.00 spend, and reads 6700.00.
        waitFor(() -> text(goods, R.id.tv_goods_money).equals("6700.00"));
        click(goods, R.id.tv_account_title);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该货款用于为商户开通软件版本"));
        click(goods, R.id.tv_detail);
        Activity detail = follow(nextStarted());
        assertTrue(detail instanceof GoodsMoneyDetailActivity);
        RecyclerView list = detail.findViewById(R.id.rv_goods_money);
        // The ledger must hold three rows after one spend. Among them is the spend, shown negative
        // with its type and remark.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(list), texts(list).contains("开通版本 | 为商户开通营销版 | -300.00"));
    }
}
