/*
 * Checks what a filed application looks like afterwards: the business list with its status filter,
 * the detail screen and the screens its rows start, the finished-application view with its
 * terminal list, and the list of applications needing more information. Applications are filed
 * with the shared wizard steps. Audit outcomes are written straight into the test server's state,
 * so a screen only shows them after it reloads. Started screens are taken as intents with
 * nextStarted and brought up with follow. Results between screens are handed back by hand with
 * receiveResult.
 */
package com.zj.keeper;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zj.stub.KeeperRoutes;
import com.zj.ui.activity.FilterActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.NoteActivity;
import com.zj.ui.activity.SKBusinessActivity;
import com.zj.ui.activity.SKBusinessDetailActivity;
import com.zj.ui.activity.SKDetailActivity;
import com.zj.ui.activity.SKInfoAddActivity;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.UnlimitedConductActivity;
import com.zj.ui.fragment.SKCertification2Fragment;
import com.zj.ui.fragment.SKSettlementFragment;
import com.zj.ui.fragment.SKShopInfoFragment;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51-54: what the wizard filed shows in the list, its detail, the finished view and the needing-more-information list. */
public class KeeperListsTest extends KeeperSteps {

    /** The seeded merchant 10001 signs up for YOU掌柜. */
    static final String SHOP_PHONE = "13900000011";

    @Test
    public void listFilterDetailAndFinishedApplication() throws Exception {
        login();
        // Passing true makes step2 pick the first merchant type. The finished view's type and
        // account rows checked later reflect what step2 and step4 chose.
        String subId = fileApplication(SHOP_PHONE, true);
        // Built with a controller instead of start so the list can later be paused and resumed to
        // make it reload.
        ActivityController<SKBusinessActivity> c = Robolectric.buildActivity(SKBusinessActivity.class).setup();
        SKBusinessActivity list = c.get();
        // A list row reads "shop name | phone". If the row never appears, waitText fails and
        // reports the last toast.
        waitText(list.findViewById(R.id.rv_member), "好邻居便利店 | " + SHOP_PHONE);
        assertTrue(texts(list.findViewById(R.id.rv_member)).contains("审核中"));
        // 审核中的进件：详情的状态一栏打开审核进度
        tapRow(list.findViewById(R.id.rv_member), "好邻居便利店");
        SKBusinessDetailActivity inAudit = (SKBusinessDetailActivity) follow(nextStarted());
        waitFor(() -> text(inAudit, R.id.tv_shop_status).equals("审核中"));
        click(inAudit, R.id.ll_shop_status);
        Intent progress = nextStarted();
        assertEquals(UnlimitedConductActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(subId, progress.getStringExtra("SUB_ID"));
        assertEquals("ACT_SHOPKEEPER", progress.getStringExtra("ACT_TYPE"));

        // 筛选“审核通过”：还在审核的不显示；后台通过后回到列表即重新加载
        click(list, R.id.tv_next);
        Intent filterIntent = nextStarted();
        // The list starts the filter screen with filter type 2. A missing extra would read as 0
        // and fail here.
        assertEquals(2, filterIntent.getIntExtra("FILTER_TYPE", 0));
        FilterActivity filter = (FilterActivity) follow(filterIntent);
        tapRow(filter.findViewById(R.id.recyclerview), "审核通过");
        click(filter, R.id.button);
        // Robolectric does not pass a result from one activity to another by itself. The filter's
        // result code and intent are therefore delivered to the list by hand.
        shadowOf(list).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> !texts(list.findViewById(R.id.rv_member)).contains("好邻居便利店"));
        // The approval is set after the filter was applied. The entry can only reappear if the
        // list reloads on resume, which pause().resume() triggers.
        KeeperRoutes.audit(server, subId, true, "");
        c.pause().resume();
        waitText(list.findViewById(R.id.rv_member), "好邻居便利店");

        tapRow(list.findViewById(R.id.rv_member), "好邻居便利店");
        SKBusinessDetailActivity detail = (SKBusinessDetailActivity) follow(nextStarted());
        waitFor(() -> text(detail, R.id.tv_shop_status).equals("审核通过"));
        assertEquals("好邻居便利店", text(detail, R.id.tv_shop_name));
        assertEquals("浙江省杭州市西湖区文一路1号", text(detail, R.id.tv_shop_address));
        assertEquals("日用百货", text(detail, R.id.tv_trade_name));
        click(detail, R.id.ll_note);
        Intent note = nextStarted();
        assertEquals(NoteActivity.class.getName(), note.getComponent().getClassName());
        // 10001 is the seeded merchant whose phone is SHOP_PHONE, so the note screen opens for
        // that shop.
        assertEquals(10001, note.getIntExtra("shopId", 0));
        click(detail, R.id.iv_call);
        assertEquals("tel:" + SHOP_PHONE, nextStarted().getDataString());

        click(detail, R.id.ll_You_Pos);
        Intent finished = nextStarted();
        assertEquals(subId, finished.getStringExtra("SUB_ID"));
        SKDetailActivity sk = (SKDetailActivity) follow(finished);
        waitFor(() -> text(sk, R.id.tv_bankname).equals("工商银行"));
        assertEquals("企业商户", text(sk, R.id.tv_type));
        assertEquals("对公账户", text(sk, R.id.tv_settleaccount));
        // The terminal list is never laid out in a test window. Measuring it and laying it out at
        // 1080x2000 makes it create its rows before their texts are read.
        RecyclerView tusn = sk.findViewById(R.id.recyclerview);
        tusn.measure(0, 0);
        tusn.layout(0, 0, 1080, 2000);
        // The list's texts serve as the failure message, so a miss shows what was actually shown.
        assertTrue(texts(tusn), texts(tusn).contains("TS001"));
    }

    @Test
    public void refusedApplicationIsCompletedFromStepTwoAndLeavesTheList() throws Exception {
        login();
        // Filed as an individual with PHONE and refused at once with a reason, so it belongs in
        // the needing-more-information list.
        String subId = fileApplication(PHONE, false);
        KeeperRoutes.audit(server, subId, false, "门头照不清晰");
        // 另一个只做了第一步的进件也在待补充列表里
        ActivityController<SKIntoActivity> other = Robolectric.buildActivity(SKIntoActivity.class).setup();
        // This second application only gets through step one. Pressing back on the first page
        // closes its wizard and leaves the application half done.
        step1(other.get(), "13700000029");
        back(other.get());
        assertTrue(other.get().isFinishing());
        // Destroyed so that only one wizard is open while the refused application is reopened
        // below.
        other.destroy();

        SKInfoAddActivity info = start(SKInfoAddActivity.class);
        waitText(info.findViewById(R.id.rv_message), "好邻居便利店 | " + PHONE);
        tapRow(info.findViewById(R.id.rv_message), PHONE);
        // The row starts the wizard for a result, so the intent is read from the activity rather
        // than the app queue. CURRENT_ITEM 1 resumes on the second page.
        Intent again = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(1, again.getIntExtra("CURRENT_ITEM", 0));
        SKIntoActivity a = (SKIntoActivity) follow(again);
        View cert = page(a, SKCertification2Fragment.class);
        // The certification page is refilled from the saved application. After the legal name
        // arrives, the type and the no-limit end date chosen in step2 must also be back.
        waitFor(() -> text(cert, R.id.et_legalname).equals("张三"));
        assertEquals("个体工商户", text(cert, R.id.tv_type));
        assertEquals("9999-12-31", text(cert, R.id.tv_license_end));

        set(cert, R.id.et_contactname, "王五");
        next(a);
        waitPage(a, 2);
        // 重新打开营业时间时滚轮停在已填的时间
        View shop = page(a, SKShopInfoFragment.class);
        assertEquals("09:30", text(shop, R.id.tv_open_start));
        tap(shop, R.id.tv_open_start);
        // The hour and minute wheels start at 9 and 30, taken from the saved 09:30.
        assertEquals(9, wheel(0));
        assertEquals(30, wheel(1));
        // Dismissed without confirming, so the saved opening time stays as it was.
        showing().dismiss();
        next(a);
        waitPage(a, 3);
        // 结算页原样再交：开户地区还在
        assertEquals("浙江省杭州市滨江区", text(page(a, SKSettlementFragment.class), R.id.tv_bank_area));
        // Pages four and five are passed again with what was loaded. The fifth page's next starts
        // the home screen.
        next(a);
        waitPage(a, 4);
        next(a);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, Object> k = keeper(subId);
        // auditStatus is 1 again, so the application went back to audit. The new contact name and
        // the bank area code 330108 chosen in step4 are both stored.
        assertEquals(1, k.get("auditStatus"));
        assertEquals("王五", ((Map<?, ?>) k.get("realname")).get("contacts"));
        assertEquals("330108", ((Map<?, ?>) k.get("settlement")).get("bankAreaCode"));

        SKInfoAddActivity reopened = start(SKInfoAddActivity.class);
        waitText(reopened.findViewById(R.id.rv_message), "13700000029");
        // Once resubmitted, the refused application leaves the list, while the half-done one from
        // step one stays.
        assertFalse(texts(reopened.findViewById(R.id.rv_message)).contains(PHONE));
    }

    @Test
    public void noteOnAShopNotYetAMerchantShowsInItsDetail() throws Exception {
        login();
        String subId = fileApplication(PHONE, false);
        // The detail is opened with the shopId the server stored for the new application, which is
        // still in audit.
        SKBusinessDetailActivity d = start(SKBusinessDetailActivity.class,
                new Intent(app, SKBusinessDetailActivity.class).putExtra("shopId", (int) keeper(subId).get("shopId")));
        waitFor(() -> text(d, R.id.tv_shop_status).equals("审核中"));
        click(d, R.id.ll_note);
        // The note screen is started for a result. The detail only shows the new note after that
        // result is handed back by hand below, here with a null intent.
        ShadowActivity.IntentForResult req = shadowOf(d).getNextStartedActivityForResult();
        NoteActivity note = (NoteActivity) follow(req.intent);
        type(note, R.id.et_note, "周五送台卡");
        click(note, R.id.tv_next);
        // The note screen finishes itself after its save; only then is its result code available.
        waitFor(note::isFinishing);
        shadowOf(d).receiveResult(req.intent, shadowOf(note).getResultCode(), null);
        waitFor(() -> text(d, R.id.tv_note).equals("周五送台卡"));
    }

    /**
     * Overload for any view, such as a fragment page. Activities use the base class's version.
     */
    String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }
}
