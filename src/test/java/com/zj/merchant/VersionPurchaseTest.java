/*
 * Robolectric tests that order or renew a merchant's version from its detail screen, then check
 * both the screen and the server state. detail() logs in as user type 1 and waits until the detail
 * screen shows the current version. openUpVersion() taps the upgrade row and captures the
 * for-result request, and follow() starts the screen it names. choose() waits for the price
 * dialog, lays out its list and taps a row by its price text. Balances and merchant fields are
 * read through salesman() and merchant(), each tied to one fixed seed record.
 */
package com.zj.merchant;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zj.AppTestBase;
import com.zj.common.Constants;
import com.zj.stub.State;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.UpVersionActivity;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 38: ordering a merchant's version from its detail, paid from the salesman's goods money. */
public class VersionPurchaseTest extends AppTestBase {

    @Test
    public void orderTheDinnerVersionFromTheDetail() throws Exception {
        BusinessDetailActivity d = detail();
        ShadowActivity.IntentForResult req = openUpVersion(d);
        UpVersionActivity up = (UpVersionActivity) follow(req.intent);
        // The fresh upgrade screen shows the current version and offers renewal and the dinner
        // add-on as separate buttons.
        assertEquals("营销版", text(up, R.id.tv_version));
        assertEquals("立即续费", text(up, R.id.tv_version_but));
        assertEquals("立即开通", text(up, R.id.tv_version_mini));
        click(up, R.id.tv_version_mini);
        // choose() returns the dialog's root view, so the confirm button is looked up inside the
        // dialog rather than the activity.
        View dialog = choose(up, "498.00元/两年");
        click(dialog, R.id.tv_confirm);
        waitFor(up::isFinishing);
        assertEquals("开通成功", toast());
        // 110 is the result code the detail screen later gets back.
        assertEquals(110, shadowOf(up).getResultCode());
        // After the 498.00 two-year charge the salesman's goods balance is expected to be exactly
        // 6502.00.
        assertEquals(new BigDecimal("6502.00"), server.state.goodsBalance(salesman()));
        assertEquals(1, merchant().get("shopVersionDinnerStatus"));
        // Robolectric does not deliver activity results on its own, so the result is handed back
        // by hand; the detail screen then reloads and shows both versions.
        shadowOf(d).receiveResult(req.intent, 110, null);
        waitFor(() -> text(d, R.id.tv_shop_version).equals("营销版+餐饮版"));
    }

    @Test
    public void renewalIsRefusedWhenGoodsMoneyIsShort() throws Exception {
        BusinessDetailActivity d = detail();
        // Spends the current balance minus 500, leaving exactly 500.00: the 698.00 one-year
        // renewal is then too dear, and the 398.00 half-year one fits.
        server.state.spendGoodsMoney(salesman(), server.state.goodsBalance(salesman()).subtract(new BigDecimal("500")), "营销版", "");
        // Kept so the test can show that the refused renewal left the end date unchanged.
        Object end = merchant().get("versionEnd");
        UpVersionActivity up = (UpVersionActivity) follow(openUpVersion(d).intent);
        click(up, R.id.tv_version_but);
        View dialog = choose(up, "698.00元/一年");
        click(dialog, R.id.tv_confirm);
        waitFor(() -> "货款余额不足".equals(toast()));
        // A refused payment leaves the upgrade screen open for another choice.
        assertFalse(up.isFinishing());
        assertEquals(end, merchant().get("versionEnd"));
        // 余额够的半年续费成功，到期日顺延
        click(up, R.id.tv_version_but);
        click(choose(up, "398.00元/半年"), R.id.tv_confirm);
        waitFor(up::isFinishing);
        // 150 days in milliseconds is 150 × 86,400,000 = 12,960,000,000; the L suffix keeps the
        // product in long, which int would overflow.
        assertTrue((Long) merchant().get("versionEnd") > (Long) end + 150L * 24 * 3600 * 1000);
    }

    private BusinessDetailActivity detail() throws Exception {
        login();
        // The user type goes into preferences before the screen starts, so the detail screen reads
        // it when it loads.
        PreUtil.putInt(app, Constants.USER_TYPE, 1);
        BusinessDetailActivity d = start(BusinessDetailActivity.class, new Intent(app, BusinessDetailActivity.class).putExtra("shopId", 10001));
        waitFor(() -> text(d, R.id.tv_shop_version).equals("营销版"));
        return d;
    }

    private ShadowActivity.IntentForResult openUpVersion(BusinessDetailActivity d) {
        click(d, R.id.ll_up_version);
        ShadowActivity.IntentForResult req = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(UpVersionActivity.class.getName(), req.intent.getComponent().getClassName());
        // The detail screen must use request code 11 for the upgrade screen.
        assertEquals(11, req.requestCode);
        return req;
    }

    /** Waits for the price dialog and taps the row with this price. */
    private View choose(UpVersionActivity up, String price) throws Exception {
        // A one-slot array lets the lambda store the dialog view, since a lambda cannot assign a
        // local variable.
        final View[] root = new View[1];
        waitFor(() -> {
            DialogFragment f = (DialogFragment) up.getSupportFragmentManager().findFragmentByTag("VersionUpdataDialog");
            // The assignment inside the condition captures the view only after the fragment is
            // added and has a view.
            return f != null && f.isAdded() && (root[0] = f.getView()) != null;
        });
        RecyclerView rv = root[0].findViewById(R.id.recyclerview);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildCount() would be 0.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Every row whose text contains the price is clicked; if no row matches, nothing is
        // clicked.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(price)) rv.getChildAt(i).performClick();
        // Runs the main-looper tasks that the click posted.
        shadowOf(getMainLooper()).idle();
        return root[0];
    }

    private void click(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private State.Salesman salesman() {
        return server.state.salesmanByLogin("13800000001");
    }

    private Map<String, Object> merchant() {
        // Fails with NoSuchElementException if shop 10001 is absent from the seed.
        return server.state.merchants.stream().filter(m -> m.get("shopId").equals(10001)).findFirst().get();
    }
}
