/*
 * Robolectric tests of the older onboarding screens. Each screen is started directly with the
 * extras it reads and a seeded shopId, then driven by taps and typing. Results are checked on the
 * next intent the screen started and on the seeded merchant map from shop(). upload() answers the
 * gallery request with a small file and waits for the slot's gray overlay to hide. nextScreen()
 * skips started intents that have no component, such as those gallery requests. The industry
 * cascade opens three list screens for results, and relay() hands each result back up the chain,
 * innermost first.
 */
package com.zj.older;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.zj.AppTestBase;
import com.zj.model.bean.authBean;
import com.zj.ui.activity.BusinessUpImageActivity;
import com.zj.ui.activity.BusinessUpImageShopProveActivity;
import com.zj.ui.activity.CheckCodeActivity;
import com.zj.ui.activity.InputMessageActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ScanErrorActivity;
import com.zj.ui.activity.SettledActivity;
import com.zj.ui.activity.ShopType1Activity;
import com.zj.ui.activity.ShopType2Activity;
import com.zj.ui.activity.ShopType3Activity;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 69-75: the older onboarding screens, started with the extras their code reads. */
public class OlderOnboardingTest extends AppTestBase {

    private Map<String, Object> shop(int id) {
        // Compares through Number.intValue(), so a shopId stored as any numeric type matches; an
        // unknown id fails the test.
        for (Map<String, Object> m : server.state.merchants) if (((Number) m.get("shopId")).intValue() == id) return m;
        throw new AssertionError("no shop " + id);
    }

    private Intent with(Class<?> cls, int shopId) {
        return new Intent(app, cls).putExtra("shopId", shopId);
    }

    @Test
    public void settledSubmitsCertificationAndOpensPhotoUpload() throws Exception {
        login();
        SettledActivity a = start(SettledActivity.class, with(SettledActivity.class, 10002));
        waitFor(() -> text(a, R.id.et_shopname).equals("鲜果坊"));
        click(a, R.id.tv_accounttype);
        // Sets the account-type wheel to its first value.
        pick(0);
        click(a, R.id.tv_next);
        // Without a bank chosen, next is refused with a toast and no screen opens.
        assertEquals("请选择开户行", toast());
        type(a, R.id.et_bankcard, "621700");
        type(a, R.id.et_bankcard, "6217001540000099999");
        // Typing the full card number fills in the bank name.
        assertEquals("建设银行", text(a, R.id.tv_bank));
        click(a, R.id.tv_next);
        Intent next = nextScreen();
        assertEquals(BusinessUpImageActivity.class.getName(), next.getComponent().getClassName());
        // The certification screen passes the photo mode (0), the shop's reserved phone and its
        // earlier hand-held ID photo to the upload screen.
        assertEquals(0, next.getIntExtra("IMAGE_SHOW_TYPE", -1));
        assertEquals("13900000022", next.getStringExtra("reservedPhone"));
        assertEquals("oss/seed/10002/id-hand.png", next.getStringExtra("HAND_CARD"));
        Map<String, Object> m = shop(10002);
        assertEquals("6217001540000099999", m.get("bankCardNumber"));
        // Submitting certification stores the card number and attestation type 10 on the shop.
        assertEquals(10, m.get("attestationType"));
    }

    @Test
    public void basicInformationIsStoredAndEarlierPhotosReachTheUploadScreen() throws Exception {
        login();
        InputMessageActivity a = start(InputMessageActivity.class,
                with(InputMessageActivity.class, 10001).putExtra("IS_AGAIN_MESSAGE", true));
        // Waits for the seeded owner name, so the form is filled before it is edited.
        waitFor(() -> text(a, R.id.et_name).equals("刘福满"));
        type(a, R.id.et_shop_name, "福满楼二店");
        click(a, R.id.tv_next);
        Intent next = nextScreen();
        // The shop name is saved before the next screen opens.
        assertEquals("福满楼二店", shop(10001).get("shopName"));
        assertEquals(10001, next.getIntExtra("shopId", 0));
        assertEquals("oss/seed/10001/id-hand.png", next.getStringExtra("HAND_CARD"));
        assertEquals("oss/seed/10001/door.png", next.getStringExtra("REVERSE_CARD"));
        BusinessUpImageActivity up = (BusinessUpImageActivity) follow(next);
        click(up, R.id.tv_next);
        // With no new photos picked, the upload screen resubmits the paths it was given.
        waitFor(() -> "oss/seed/10001/id-hand.png".equals(shop(10001).get("handCard")));
        assertEquals("oss/seed/10001/door.png", shop(10001).get("reverseCard"));
    }

    @Test
    public void basicInformationRefusedWhileInAudit() throws Exception {
        login();
        InputMessageActivity a = start(InputMessageActivity.class,
                with(InputMessageActivity.class, 10003).putExtra("IS_AGAIN_MESSAGE", true));
        waitFor(() -> text(a, R.id.et_name).equals("王街"));
        click(a, R.id.tv_next);
        // Shop 10003 is in audit, so the server refuses the edit.
        waitFor(() -> "商户资料审核中，不能修改".equals(toast()));
    }

    @Test
    public void industryCascadeReturnsThePathAndStoresTheId() throws Exception {
        login();
        InputMessageActivity a = start(InputMessageActivity.class, with(InputMessageActivity.class, 10002));
        click(a, R.id.layout_jy_type);
        ShadowActivity.IntentForResult f1 = shadowOf(a).getNextStartedActivityForResult();
        ShopType1Activity t1 = (ShopType1Activity) follow(f1.intent);
        clickRow(t1, 0);
        ShadowActivity.IntentForResult f2 = shadowOf(t1).getNextStartedActivityForResult();
        ShopType2Activity t2 = (ShopType2Activity) follow(f2.intent);
        clickRow(t2, 0);
        ShadowActivity.IntentForResult f3 = shadowOf(t2).getNextStartedActivityForResult();
        ShopType3Activity t3 = (ShopType3Activity) follow(f3.intent);
        clickRow(t3, 0);
        // Order matters: each parent finishes only after it gets its child's result, and relay()
        // checks that the child is finishing.
        relay(t2, f3, t3);
        relay(t1, f2, t2);
        relay(a, f1, t1);
        assertEquals("餐饮>中餐>川湘菜", text(a, R.id.tv_jy_type));
        // The chosen leaf's id is kept in preferences as "111", and the text shows the full
        // three-level path.
        assertEquals("111", PreUtil.getString(app, "categoryId"));
    }

    @Test
    public void photosUploadThenIdCardsAreSubmitted() throws Exception {
        login();
        BusinessUpImageActivity a = start(BusinessUpImageActivity.class, with(BusinessUpImageActivity.class, 10002)
                .putExtra("IMAGE_SHOW_TYPE", 0).putExtra("reservedPhone", "13900000022"));
        click(a, R.id.tv_next);
        // Next is refused until photos are uploaded.
        assertEquals("请先上传图片", toast());
        upload(a, R.id.tv_hand_card_front_bg, R.id.hand_card_gary);
        upload(a, R.id.tv_shop_door_bg, R.id.shop_door_gary);
        upload(a, R.id.tv_business_license, R.id.business_license_gary);
        click(a, R.id.tv_next);
        Intent next = nextScreen();
        assertEquals(BusinessUpImageShopProveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("IMAGE_SHOW_TYPE", -1));
        String hand = (String) shop(10002).get("handCard");
        // Uploaded photos are stored as server URLs under oss/.
        assertTrue(hand, hand.startsWith(server.url() + "oss/"));
        assertTrue(server.state.ossObjects.size() >= 3);
    }

    @Test
    public void shopProofsThenBankCodeSendTheShopToAudit() throws Exception {
        login();
        BusinessUpImageShopProveActivity a = start(BusinessUpImageShopProveActivity.class,
                with(BusinessUpImageShopProveActivity.class, 10002).putExtra("IMAGE_SHOW_TYPE", 0)
                        .putExtra("reservedPhone", "13900000022"));
        upload(a, R.id.tv_shop_door_bg, R.id.shop_door_gary);
        upload(a, R.id.tv_business_license, R.id.business_license_gary);
        click(a, R.id.tv_next);
        Intent next = nextScreen();
        // This screen passes shopId on as a string, not an int.
        assertEquals("10002", next.getStringExtra("shopId"));
        CheckCodeActivity c = (CheckCodeActivity) follow(next);
        waitFor(() -> server.state.smsCodes.containsKey("13900000022"));
        assertTrue(text(c, R.id.tv_info).contains("139****0022"));
        // Picks a code sure to be wrong: 111111 if the real code is 000000, otherwise 000000.
        type(c, R.id.et_code, "000000".equals(server.state.smsCodes.get("13900000022")) ? "111111" : "000000");
        click(c, R.id.tv_nextstep);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves status 20; the right one moves the shop to 11 and opens the main
        // screen.
        assertEquals(20, shop(10002).get("shopStatus"));
        type(c, R.id.et_code, server.state.smsCodes.get("13900000022"));
        click(c, R.id.tv_nextstep);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(11, shop(10002).get("shopStatus"));
        assertTrue(((String) shop(10002).get("shopDoorUrl")).startsWith(server.url() + "oss/"));
    }

    @Test
    public void rebindingTheAccountSendsTheBankDataAndAsksForTheCode() throws Exception {
        login();
        // Gson parses this unquoted, single-quoted text because its string reader is lenient.
        authBean bank = new Gson().fromJson("{attestationType:10,bankCardNumber:'6222021202000022222',bankUserName:'陈鲜',"
                + "bankReservedPhone:'13900000022',bankSupperCode:'102',bankCode:'102100099996',bankBranchId:'102331000012',"
                + "userCardNumber:'330108199002022345',openAccountCard:'oss/seed/10002/card.png'}", authBean.class);
        BusinessUpImageShopProveActivity a = start(BusinessUpImageShopProveActivity.class,
                with(BusinessUpImageShopProveActivity.class, 10002).putExtra("IMAGE_SHOW_TYPE", 2)
                        .putExtra("BANK_ACCOUNT_INFO", bank).putExtra("reservedPhone", "13900000022"));
        click(a, R.id.tv_next);
        Intent next = nextScreen();
        assertEquals(CheckCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6222021202000022222", shop(10002).get("bankCardNumber"));
    }

    @Test
    public void scanErrorShowsTheMessageItWasGiven() {
        ScanErrorActivity a = start(ScanErrorActivity.class,
                new Intent(app, ScanErrorActivity.class).putExtra("SCAN_ERROR_MSG", "该台卡已绑定其他商户"));
        assertEquals("该台卡已绑定其他商户", text(a, R.id.tv_info));
        // Started without the extra, the screen shows its default message.
        assertEquals("二维码无效，请扫描正确的二维码", text(start(ScanErrorActivity.class), R.id.tv_info));
    }

    // ---- a user's gestures ----

    /** The next screen the app opened, past the gallery intents the uploads sent. */
    private Intent nextScreen() throws Exception {
        Intent next = nextStarted();
        while (next.getComponent() == null) next = nextStarted();
        return next;
    }

    /** Picks a photo from the gallery for a slot and waits for its upload to finish. */
    private void upload(Activity a, int slot, int gray) throws Exception {
        click(a, slot);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Each slot gets its own file, named after its view id.
        File photo = new File(app.getCacheDir(), "photo" + slot + ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Returns the file's URI as the gallery result.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The slot's gray overlay hides once its upload has finished.
        waitFor(() -> a.findViewById(gray).getVisibility() != View.VISIBLE);
    }

    /** Taps a row of the screen's list once the stand-in's answer has filled it. */
    private void clickRow(Activity a, int row) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recycler);
        // Waits until the list has more than row items.
        waitFor(() -> rv.getAdapter().getItemCount() > row);
        rv.measure(0, 0);
        // Laid out in a 1080×1920 area, so only rows within that height exist as children for
        // getChildAt().
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(row).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void relay(Activity parent, ShadowActivity.IntentForResult req, Activity child) {
        assertTrue(child.isFinishing());
        // Passes the child's own result code and intent, just as the framework would.
        shadowOf(parent).receiveResult(req.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Sets the wheels of the latest picker and confirms it. */
    private static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        java.util.List<View> views = new java.util.ArrayList<>();
        all(root, views);
        int w = 0;
        // Wheels are set in order; extra wheels or extra values are left alone.
        for (View v : views) if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        for (View v : views) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void all(View v, java.util.List<View> out) {
        // Hidden subtrees are skipped, so only the dialog's visible wheels and buttons are used.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }
}
