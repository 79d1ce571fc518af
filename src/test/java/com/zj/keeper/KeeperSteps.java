/*
 * Fills the five-page application wizard as a user would and answers the pickers each page opens,
 * for the keeper tests that extend it. Each step fills one fragment page, taps next and waits
 * until the pager reaches the following page, so the steps must run in order on one wizard. A
 * picker is found as the showing dialog with visible NumberPicker wheels and is confirmed through
 * its confirm button. Taps idle the main looper so the next tap is not ignored. Applications are
 * read from the test server's state by subId.
 */
package com.zj.keeper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zj.AppTestBase;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.ShopAddressActivity;
import com.zj.ui.fragment.SKCertification2Fragment;
import com.zj.ui.fragment.SKRegister2Fragment;
import com.zj.ui.fragment.SKSettlementFragment;
import com.zj.ui.fragment.SKShopInfoFragment;
import com.zj.ui.fragment.SKVoucherFragment;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The five wizard steps as a user fills them, and the pickers they open (shared by the keeper tests). */
abstract class KeeperSteps extends AppTestBase {

    /**
     * The applicant phone most tests use. Other numbers keep separate applications apart.
     */
    static final String PHONE = "13700000021";

    /** Files a whole application through the wizard as a user would; answers its subId. */
    String fileApplication(String phone, boolean company) throws Exception {
        SKIntoActivity a = start(SKIntoActivity.class);
        String subId = step1(a, phone);
        step2(a, company);
        step3(a);
        step4(a);
        step5(a, company);
        // The voucher map appears on the server only once step five's submit has arrived.
        waitFor(() -> keeper(subId).get("voucher") != null);
        // 提交后回到首页，向导随之关闭
        follow(nextStarted());
        return subId;
    }

    /** The toolbar's back arrow. */
    static void back(Activity a) {
        Toolbar bar = a.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which is where the navigation arrow sits.
        // If there is no such child, nothing is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // Idles the looper so the back handling has run before the caller checks the pager or
        // isFinishing.
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the view shows text (a list once its answer arrived). */
    void waitText(View v, String text) throws InterruptedException {
        try {
            waitFor(() -> texts(v).contains(text));
        } catch (AssertionError e) {
            // Rethrows with everything the view shows and the last toast, to tell an empty answer
            // from a refused request.
            throw new AssertionError("no " + text + " in" + texts(v) + "; toast " + toast());
        }
    }

    /** Lays a list out and taps its first row showing text. */
    static void tapRow(RecyclerView rv, String text) {
        // A RecyclerView only creates row views when it is laid out. Rows that fall below the 2000
        // px box are never created, so a text further down ends in the AssertionError below.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                // Idles so the row's click handler has started its screen before the caller reads
                // the intent.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in" + texts(rv));
    }

    static View page(SKIntoActivity a, Class<? extends Fragment> cls) {
        // Returns the view of the first attached fragment of that class. It throws, naming the
        // class, if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    /** 下一步; screens started before it (pickers) are dropped so nextStarted() sees what it opens. */
    void next(SKIntoActivity a) {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        click(a, R.id.tv_next);
    }

    void waitPage(SKIntoActivity a, int item) throws InterruptedException {
        try {
            // On timeout, the last toast usually holds the wizard's reason for refusing the page.
            waitFor(() -> ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem() == item);
        } catch (AssertionError e) {
            throw new AssertionError("page " + item + " not reached; toast " + toast());
        }
    }

    String step1(SKIntoActivity a, String phone) throws Exception {
        View p = page(a, SKRegister2Fragment.class);
        set(p, R.id.et_phone, phone);
        tap(p, R.id.tv_getcode);
        // The server records the code it sends for each phone. The step waits for it and types it,
        // so verification passes.
        waitFor(() -> server.state.smsCodes.get(phone) != null);
        set(p, R.id.et_code, server.state.smsCodes.get(phone));
        next(a);
        waitPage(a, 1);
        // The subId the wizard holds after step one is the key that keeper() looks up.
        return a.getSubId();
    }

    /** A tap; ButterKnife ignores the next one until the looper idles. */
    static void tap(View p, int id) {
        p.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without sending focus or key events.
     */
    void set(View p, int id, String text) {
        ((TextView) p.findViewById(id)).setText(text);
    }

    void step2(SKIntoActivity a, boolean company) throws Exception {
        View p = page(a, SKCertification2Fragment.class);
        set(p, R.id.et_email, "shop@example.com");
        set(p, R.id.et_no, "XY-001");
        tap(p, R.id.ll_type);
        // A company takes the first row of the type wheel, and an individual takes the second.
        pick(company ? 0 : 1);
        set(p, R.id.et_name, "好邻居便利店");
        set(p, R.id.et_license, "91110000123456789X");
        tap(p, R.id.tv_license_start);
        // Date pickers take year, month and day in wheel order.
        pick(2015, 3, 1);
        tap(p, R.id.tv_license_end);
        // Taps the end-date dialog's no-limit button instead of picking a date; the tests read
        // this back as 9999-12-31.
        tap(showing().getWindow().getDecorView(), R.id.tv_nolimit);
        set(p, R.id.et_legalname, "张三");
        set(p, R.id.et_legalphone, "13700000022");
        set(p, R.id.et_fax, "010-1234567");
        set(p, R.id.et_legalid, "110101199001021234");
        tap(p, R.id.tv_id_start);
        pick(1990, 1, 2);
        tap(p, R.id.tv_id_end);
        pick(2030, 1, 2);
        set(p, R.id.et_contactname, "李四");
        set(p, R.id.et_contactphone, "13700000023");
        next(a);
        waitPage(a, 2);
    }

    void step3(SKIntoActivity a) throws Exception {
        View p = page(a, SKShopInfoFragment.class);
        set(p, R.id.et_name, "好邻居便利店");
        set(p, R.id.et_manage_range1, "日用百货");
        tap(p, R.id.ll_branchhas);
        pick(0);
        tap(p, R.id.ll_addr_detail);
        // The address screen is never run. Its result is delivered below with result code 100.
        ShadowActivity.IntentForResult addr = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShopAddressActivity.class.getName(), addr.intent.getComponent().getClassName());
        // 地址页选了区（存 cityCode）并填了详址后带回的结果
        PreUtil.putInt(a, "cityCode", 330106);
        shadowOf(a).receiveResult(addr.intent, 100, new Intent().putExtra("address", "浙江省,杭州市,西湖区")
                .putExtra("detailaddress", "文一路1号").putExtra("latitude", 30.28).putExtra("longitude", 120.13));
        set(p, R.id.et_code, "100010");
        tap(p, R.id.ll_opentime);
        pick(2016, 5, 1);
        tap(p, R.id.tv_open_start);
        // The two time wheels set to 9 and 30 are stored as 09:30:00.
        pick(9, 30);
        tap(p, R.id.tv_open_end);
        pick(22, 0);
        tap(p, R.id.ll_manage_area);
        pick(0);
        set(p, R.id.et_square_metre, "80");
        set(p, R.id.et_personnum, "5");
        set(p, R.id.et_turnover, "100000");
        set(p, R.id.et_trading_from, "50");
        set(p, R.id.et_trading_to, "200");
        next(a);
        waitPage(a, 3);
    }

    void step4(SKIntoActivity a) throws Exception {
        View p = page(a, SKSettlementFragment.class);
        tap(p, R.id.ll_account_type);
        pick(1);
        set(p, R.id.et_card_user, "好邻居便利店");
        set(p, R.id.et_card_no, "6222020200112233445");
        // The bank choices come from a request, and a tap made before they arrive shows no picker.
        // The tap is therefore repeated until a picker dialog shows.
        waitFor(() -> {
            tap(p, R.id.ll_bank);
            return showing() != null;
        });
        pick(0);
        waitFor(() -> {
            tap(p, R.id.ll_bank_area);
            return showing() != null;
        });
        // Province, city and district indexes. This choice is stored as bank area code 330108.
        pick(0, 0, 1);
        set(p, R.id.et_branch, "滨江支行");
        // Laid out so the first terminal row exists. Its code and place reach the server as one
        // tusn entry.
        RecyclerView rv = p.findViewById(R.id.rv_device);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        View row = rv.getChildAt(0);
        set(row, R.id.et_code, "TS001");
        set(row, R.id.et_addr, "前台");
        next(a);
        waitPage(a, 4);
    }

    void step5(SKIntoActivity a, boolean withPermit) throws Exception {
        View p = page(a, SKVoucherFragment.class);
        // The eight photo slots; loads holds each slot's loading view at the same index.
        int[] slots = {R.id.iv_licese_left, R.id.iv_licese_right, R.id.iv_id_left, R.id.iv_id_right,
                R.id.iv_shop_left, R.id.iv_shop_right, R.id.iv_agree_left, R.id.iv_envir_left};
        // One small file in the cache directory is uploaded for every slot.
        File photo = new File(app.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        int[] loads = {R.id.iv_licese_left_load, R.id.iv_licese_right_load, R.id.iv_id_left_load, R.id.iv_id_right_load,
                R.id.iv_shop_left_load, R.id.iv_shop_right_load, R.id.iv_agree_left_load, R.id.iv_envir_left_load};
        for (int i = 0; i < slots.length; i++) {
            int slot = slots[i];
            // Without a permit, the license's right-hand slot is skipped, leaving seven uploads.
            if (slot == R.id.iv_licese_right && !withPermit) continue;
            p.findViewById(slot).performClick();
            // Clicking a slot shows a popup whose take-photo button starts a picker for a result.
            // The file Uri is then handed back as RESULT_OK.
            PopupWindow pop = shadowOf(app).getLatestPopupWindow();
            pop.getContentView().findViewById(R.id.btn_take_photo).performClick();
            ShadowActivity.IntentForResult pickIntent = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            View load = p.findViewById(loads[i]);
            // The slot's loading view goes GONE when its upload finishes. Waiting here keeps the
            // uploads one at a time.
            waitFor(() -> load.getVisibility() == View.GONE);
        }
        next(a);
    }

    /** Sets the visible wheels of the latest picker and confirms it. */
    static void pick(int... values) {
        Dialog d = showing();
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels, buttons);
        // Sets the first values.length visible wheels in layout order. Passing more values than
        // there are wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        // Clicks every visible button labelled with the confirm text.
        for (Button b : buttons) if ("确定".contentEquals(b.getText())) b.performClick();
        // Idles so the dialog's confirm handler has updated the page before the next step.
        shadowOf(getMainLooper()).idle();
    }

    /** The value of the showing picker's visible wheel i. */
    static int wheel(int i) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(showing().getWindow().getDecorView(), wheels, new ArrayList<>());
        // The index counts only visible wheels, in the same order pick sets them.
        return wheels.get(i).getValue();
    }

    /** The picker dialog now showing (a reused picker is not the latest one created; a loading dialog has no wheel). */
    static Dialog showing() {
        // Keeps the last shown dialog that is still showing and holds a visible wheel. The result
        // is null when none does, which step4's retry loop relies on.
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            List<NumberPicker> wheels = new ArrayList<>();
            if (x.isShowing()) collect(x.getWindow().getDecorView(), wheels, new ArrayList<>());
            if (!wheels.isEmpty()) d = x;
        }
        return d;
    }

    private static void collect(View v, List<NumberPicker> wheels, List<Button> buttons) {
        // Hidden subtrees are skipped, so indexes and buttons only refer to what the user can see.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
            // The picker's own inner widgets are not collected.
            return;
        }
        if (v instanceof Button) buttons.add((Button) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
    }

    Map<String, Object> keeper(String subId) {
        // Returns the server's own map for the first matching subId. Tests can keep it and read
        // what later steps stored.
        for (Map<String, Object> k : server.state.keepers) if (subId.equals(k.get("subId"))) return k;
        throw new AssertionError("no application " + subId);
    }
}
