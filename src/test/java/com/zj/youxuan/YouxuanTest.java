/*
 * Drives the YOU选 merchant screens against the test server: the menu, phone registration with an
 * SMS code, shop information with its area and category pickers, photo uploads, the introduction,
 * enterprise and personal certification, and the provider list and detail. Most tests seed shops
 * through shop(), which calls ServerApiAline directly and blocks on each answer. Screens then open
 * and hand results back by hand: asked takes the for-result intent, the child screen runs, and
 * result passes its code and data to the parent. gallery answers picture picks with a small PNG
 * written to the cache. stored checks an uploaded address against server.state.ossObjects.
 */
package com.zj.youxuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zj.AppTestBase;
import com.zj.model.bean.YouInfoBean;
import com.zj.model.bean.YouListBean;
import com.zj.model.http.ServerApiAline;
import com.zj.stub.AlineRoutes;
import com.zj.ui.activity.FilterActivity;
import com.zj.ui.activity.LisenceActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.NoteActivity;
import com.zj.ui.activity.ShopAlineAddressActivity;
import com.zj.ui.activity.ShopIntroductionActivity;
import com.zj.ui.activity.YouBusinessActivity;
import com.zj.ui.activity.YouInfoAddActivity;
import com.zj.ui.activity.YouInputMessageActivity;
import com.zj.ui.activity.YouRegisterActivity;
import com.zj.ui.activity.YouSelectShopTypeActivity;
import com.zj.ui.activity.YouServerDetailActivity;
import com.zj.ui.activity.YouUpImageActivity;
import com.zj.ui.activity.YouUpImageEnterpriseActivity;
import com.zj.ui.activity.YouUpImagePersonalActivity;
import com.zj.ui.activity.YouUpImageTypeActivity;
import com.zj.ui.activity.YouxuanActivity;
import com.zj.ui.adapter.YouInfoAdapter;
import com.zj.ui.adapter.YouListAdapter;
import com.zj.utils.PreUtil;
import com.zj.view.RichEditor;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 55-68: YOU选 merchants on Base B — menu, register, shop information and its pickers, certification, provider lists and detail. */
public class YouxuanTest extends AppTestBase {

    @Test
    public void job55MenuFromHomeOpensTheThreeScreens() throws Exception {
        MainActivity main = login();
        // Row 0 of the home list opens the YOU选 menu.
        row(main, R.id.recyclerview, 0);
        Activity menu = follow(nextStarted());
        assertTrue(menu instanceof YouxuanActivity);
        // Each menu entry is tapped in turn. Only the class it started is checked; none is
        // followed.
        click(menu, R.id.ll_youxuan);
        assertEquals(YouRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(menu, R.id.ll_server);
        assertEquals(YouBusinessActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(menu, R.id.ll_info);
        assertEquals(YouInfoAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void job56RegisterWithTheTextedCode() throws Exception {
        login();
        Activity reg = start(YouRegisterActivity.class);
        type(reg, R.id.et_phone, "13912345678");
        click(reg, R.id.tv_code);
        waitFor(() -> server.state.smsCodes.containsKey("13912345678"));
        // The typed code is sure to be wrong: 111111 when the issued code is 000000, otherwise
        // 000000. The refusal must leave aline_phone empty.
        type(reg, R.id.et_code, "000000".equals(server.state.smsCodes.get("13912345678")) ? "111111" : "000000");
        click(reg, R.id.btn_commit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(PreUtil.getString(app, "aline_phone").isEmpty());
        type(reg, R.id.et_code, server.state.smsCodes.get("13912345678"));
        click(reg, R.id.btn_commit);
        // The right code starts the information screen, stores the phone under aline_phone and
        // creates a server shop whose userName is that phone.
        assertEquals(YouInputMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13912345678", PreUtil.getString(app, "aline_phone"));
        assertEquals("13912345678", server.state.alineShops.get(0).get("userName"));
    }

    @Test
    public void job58AreaPickedOnTheAreaScreen() throws Exception {
        login();
        shop("13912345678", null);
        Activity input = start(YouInputMessageActivity.class);
        // District wheel value 1 is picked, with the province and city wheels at 0.
        area(input, 1, "江南大道100号");
        assertEquals("330108", PreUtil.getString(app, "cityCodeAline"));
        assertEquals("浙江省杭州市滨江区江南大道100号", text(input, R.id.tv_address));
    }

    @Test
    public void job59CategoriesOfTheCityAndAnAreaChangeClearsThem() throws Exception {
        login();
        shop("13912345678", null);
        Activity input = start(YouInputMessageActivity.class);
        click(input, R.id.rl_industry_type);
        // Before an address is chosen, tapping the category row is refused with a toast.
        assertEquals("请输入联系地址", toast());
        area(input, 1, "江南大道100号");
        // Row 3 is then chosen. The list's texts are checked against the chosen city's categories.
        Activity types = category(input, 3);
        assertTrue(texts(types.getWindow().getDecorView()).contains("搬家运输"));
        assertFalse(texts(types.getWindow().getDecorView()).contains("管道疏通"));
        assertEquals("开锁换锁", text(input, R.id.tv_shop_type));
        // Picking another district clears the category chosen before.
        area(input, 0, "江南大道100号");
        assertEquals("", text(input, R.id.tv_shop_type));
    }

    @Test
    public void job57ShopInformationIsSentAndKept() throws Exception {
        login();
        shop("13912345678", null);
        Activity input = start(YouInputMessageActivity.class);
        area(input, 1, "江南大道100号");
        category(input, 3);
        click(input, R.id.ll_heard);
        // The take-photo button starts a for-result pick, which gallery answers.
        popup(R.id.btn_take_photo);
        gallery(input);
        // 上传回来时进度框关掉
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(input, R.id.tv_next);
        // Next with the contact name empty is refused first.
        assertEquals("请输入联系人姓名", toast());
        type(input, R.id.et_name, "张三");
        type(input, R.id.et_phone, "0571-8888888");
        type(input, R.id.et_shop_name, "张三开锁");
        click(input, R.id.tv_next);
        assertEquals(YouUpImageTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, Object> shop = server.state.alineShops.get(0);
        assertEquals("张三开锁", shop.get("shopName"));
        assertEquals("330108", shop.get("areaCode"));
        // Category row 3 is sent as tradeIds "4". The address holds province, city and district
        // joined by commas, without the street.
        assertEquals("4", shop.get("tradeIds"));
        assertEquals("浙江省,杭州市,滨江区", shop.get("address"));
        assertTrue(stored(shop.get("headUrl")));
    }

    @Test
    public void job60CoverPhotosAreUploaded() throws Exception {
        // Runs without logging in. Result code 102 and a stored shopCoverId mark the cover as
        // uploaded.
        Activity input = start(YouInputMessageActivity.class);
        Intent back = photos(input, R.id.rl_upload_shop_url, YouUpImageActivity.class);
        assertEquals(102, back.getIntExtra("code", 0));
        assertTrue(stored(back.getStringExtra("shopCoverId")));
        assertEquals("已上传", text(input, R.id.tv_shop_cover));
    }

    @Test
    public void job61LicencesAreUploaded() throws Exception {
        Activity input = start(YouInputMessageActivity.class);
        Intent back = photos(input, R.id.rl_lisence, LisenceActivity.class);
        assertEquals(104, back.getIntExtra("code", 0));
        assertTrue(stored(back.getStringExtra("ShopLicenceId")));
        // 九张已满：点最后一张只提示已到上限，不去选图换掉它
        String nine = String.join(",", Collections.nCopies(9, back.getStringExtra("ShopLicenceId")));
        Activity full = start(LisenceActivity.class, new Intent(app, LisenceActivity.class).putExtra("AGAIN", true).putExtra("ShopLicenceId", nine));
        row(full, R.id.rv_upload_image, 8);
        assertEquals(full.getString(R.string.upload_image_licence_max_num), toast());
    }

    @Test
    public void job62IntroductionWithAPictureGoesBackOnTheBus() throws Exception {
        Activity input = start(YouInputMessageActivity.class);
        click(input, R.id.rl_shop_introduction);
        Intent asked = asked(input);
        // The introduction screen is started with exactly the intent the information screen asked
        // for.
        ShopIntroductionActivity intro = (ShopIntroductionActivity) start(ShopIntroductionActivity.class, asked);
        click(intro, R.id.tv_submit);
        assertEquals("请编辑店铺简介", toast());
        click(intro, R.id.ll_add_image);
        popup(R.id.btn_take_photo);
        gallery(intro);
        RichEditor editor = intro.findViewById(R.id.editor);
        waitFor(() -> editor.getHtml().contains("<img"));
        // The regex keeps the src value up to any ? or closing quote. For example, <img
        // src="x/a.png?w=1"> becomes x/a.png before the store lookup.
        assertTrue(stored(editor.getHtml().replaceAll(".*src=\"([^\"?]*).*", "$1")));
        click(intro, R.id.tv_submit);
        assertEquals(103, shadowOf(intro).getResultCode());
        // No result is handed back by hand here, yet the information screen must show 已编辑.
        assertEquals("已编辑", text(input, R.id.tv_introduction));
    }

    @Test
    public void job63And64EnterpriseCertificationGoesToAudit() throws Exception {
        login();
        Map<String, Object> shop = shop("13912345678", "张三开锁");
        Activity type = start(YouUpImageTypeActivity.class);
        click(type, R.id.fl_enterprise);
        Activity ent = follow(nextStarted());
        assertTrue(ent instanceof YouUpImageEnterpriseActivity);
        click(ent, R.id.tv_next);
        // Next before any upload is refused with the licence toast.
        waitFor(() -> "请上传营业执照".equals(toast()));
        // The enterprise form has four photo slots. Each upload waits until its grey placeholder
        // is gone.
        upload(ent, R.id.tv_open_shop_card_bg, R.id.open_shop_card_gary);
        upload(ent, R.id.tv_hand_front_card_front_bg, R.id.hand_front_card_gary);
        upload(ent, R.id.tv_hand_tails_card_front_bg, R.id.hand_tails_card_gary);
        upload(ent, R.id.tv_hand_card_front_bg, R.id.hand_card_gary);
        click(ent, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(30, shop.get("status"));
        assertEquals(10, shop.get("shopType"));
        for (Object url : ((Map<?, ?>) shop.get("company")).values()) assertTrue(stored(url));
    }

    @Test
    public void job65PersonalCertificationAndItsResubmissionAfterARefusal() throws Exception {
        login();
        Map<String, Object> shop = shop("13912345678", "张三开锁");
        Activity type = start(YouUpImageTypeActivity.class);
        click(type, R.id.fl_personal);
        Activity per = follow(nextStarted());
        upload(per, R.id.tv_hand_front_card_front_bg, R.id.hand_front_card_gary);
        upload(per, R.id.tv_hand_tails_card_front_bg, R.id.hand_tails_card_gary);
        upload(per, R.id.tv_hand_card_front_bg, R.id.hand_card_gary);
        click(per, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(20, shop.get("shopType"));
        Object sent = shop.get("person");
        // The server audit refuses the shop with a reason. That is the state the resubmission
        // starts from.
        AlineRoutes.audit(server, (Integer) shop.get("shopId"), false, "照片不清晰");
        // 再次认证：之前的照片由认证中心带出，不重新上传也能提交
        Activity again = start(YouUpImagePersonalActivity.class, new Intent(app, YouUpImagePersonalActivity.class).putExtra("AGAIN", true));
        // Next is tapped again on each poll until an activity start is queued.
        // peekNextStartedActivity leaves that start in the queue.
        waitFor(() -> { click(again, R.id.tv_next); return shadowOf(app).peekNextStartedActivity() != null; });
        assertEquals(30, shop.get("status"));
        // The resubmission sends the same person data as before, and the status returns to 30.
        assertEquals(sent, shop.get("person"));
    }

    @Test
    public void job66ProviderListFilteredByType() throws Exception {
        login();
        shop("13900000001", "甲家政");
        // One enterprise and one personal submission give the list's two rows.
        ServerApiAline.getEnteroriseSubmit("l", "f", "h", "r", "13900000001").blockingFirst();
        shop("13900000002", "乙开锁");
        ServerApiAline.getPersonalSubmit("f", "h", "r", "13900000002").blockingFirst();
        Activity list = start(YouBusinessActivity.class);
        List<YouListBean> rows = ((YouListAdapter) ((RecyclerView) list.findViewById(R.id.rv_member)).getAdapter()).getData();
        waitFor(() -> rows.size() == 2);
        click(list, R.id.tv_next);
        Intent asked = asked(list);
        Activity filter = start(FilterActivity.class, asked);
        row(filter, R.id.recyclerview, 3);
        click(filter, R.id.button);
        result(list, filter, asked);
        // After filter row 3 is applied, only the shop submitted as an enterprise remains.
        waitFor(() -> rows.size() == 1);
        assertEquals("甲家政", rows.get(0).shopName);
        assertTrue(shown(list, "审核中"));
        row(list, R.id.rv_member, 0);
        // Tapping a row stores that shop's phone under aline_phone and passes its shopId to the
        // detail screen.
        Intent detail = nextStarted();
        assertEquals(YouServerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13900000001", PreUtil.getString(app, "aline_phone"));
        assertEquals(server.state.alineShops.get(0).get("shopId"), detail.getIntExtra("shopId", 0));
    }

    @Test
    public void job67DetailStatusAndNote() throws Exception {
        login();
        Map<String, Object> shop = shop("13912345678", "张三开锁");
        ServerApiAline.getPersonalSubmit("f", "h", "r", "13912345678").blockingFirst();
        int id = (Integer) shop.get("shopId");
        AlineRoutes.audit(server, id, false, "照片不清晰");
        Activity d = start(YouServerDetailActivity.class, new Intent(app, YouServerDetailActivity.class).putExtra("shopId", id));
        waitFor(() -> "审核失败".equals(text(d, R.id.tv_shop_status)));
        assertEquals("个人服务商", text(d, R.id.tv_servertype));
        assertEquals("浙江省杭州市滨江区江南大道100号", text(d, R.id.tv_shop_address));
        click(d, R.id.ll_shop_status);
        // Here asked yields the status screen's intent, which is then followed.
        Activity status = follow(asked(d));
        waitFor(() -> text(status, R.id.tv_examine_fail_desc).contains("照片不清晰"));
        click(status, R.id.btn_commit);
        Intent again = nextStarted();
        assertEquals(YouInputMessageActivity.class.getName(), again.getComponent().getClassName());
        // Resubmitting from the status screen reopens the information screen with AGAIN set.
        assertTrue(again.getBooleanExtra("AGAIN", false));
        click(d, R.id.ll_note);
        Intent asked = asked(d);
        // The note screen is asked for with FROM_YOU set. Its saved text lands in the shop's
        // remark and, once the result is handed back, in tv_note.
        assertTrue(asked.getBooleanExtra("FROM_YOU", false));
        Activity note = start(NoteActivity.class, asked);
        type(note, R.id.et_note, "周三回访");
        click(note, R.id.tv_next);
        waitFor(note::isFinishing);
        assertEquals("周三回访", shop.get("remark"));
        result(d, note, asked);
        waitFor(() -> "周三回访".equals(text(d, R.id.tv_note)));
    }

    @Test
    public void job68ProvidersNeedingInformationReopenPrefilled() throws Exception {
        login();
        // Three shops are seeded: one without information, one refused, and one submitted and
        // pending. The list shows two of them.
        shop("13900000001", null);
        Map<String, Object> shop = shop("13900000002", "乙开锁");
        ServerApiAline.getPersonalSubmit("f", "h", "r", "13900000002").blockingFirst();
        shop("13900000003", "丙搬家");
        ServerApiAline.getPersonalSubmit("f", "h", "r", "13900000003").blockingFirst();
        AlineRoutes.audit(server, (Integer) shop.get("shopId"), false, "照片不清晰");
        Activity list = start(YouInfoAddActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        List<YouInfoBean> rows = ((YouInfoAdapter) rv.getAdapter()).getData();
        // Row order is not fixed, so pos is found by phone. The other row must then be the shop
        // without information.
        int pos = "13900000002".equals(rows.get(0).userName) ? 0 : 1;
        assertEquals("13900000001", rows.get(1 - pos).userName);
        row(list, R.id.rv_message, pos);
        Intent open = nextStarted();
        assertEquals("13900000002", PreUtil.getString(app, "aline_phone"));
        Activity input = follow(open);
        // The reopened form is filled from the server: name, address and category.
        waitFor(() -> "乙开锁".equals(text(input, R.id.et_shop_name)));
        assertEquals("浙江省杭州市滨江区江南大道100号", text(input, R.id.tv_address));
        assertEquals("开锁换锁", text(input, R.id.tv_shop_type));
        type(input, R.id.et_shop_name, "乙开锁换锁");
        click(input, R.id.tv_next);
        Activity type = follow(nextStarted());
        assertEquals("乙开锁换锁", shop.get("shopName"));
        assertEquals("4", shop.get("tradeIds"));
        // 个人认证被拒后改交企业认证：认证中心带出的企业一项还是空的
        click(type, R.id.fl_enterprise);
        Activity ent = follow(nextStarted());
        // Next is retried until the licence toast shows, since the refused shop has no enterprise
        // photos.
        waitFor(() -> { click(ent, R.id.tv_next); return "请上传营业执照".equals(toast()); });
    }

    // ---- helpers ----

    /** Taps a photo slot, picks a picture from the gallery and waits until its upload is through. */
    private void upload(Activity a, int slot, int grey) throws Exception {
        click(a, slot);
        popup(R.id.btn_take_photo);
        gallery(a);
        // The grey view going GONE is the only upload-finished signal this checks.
        waitFor(() -> a.findViewById(grey).getVisibility() == View.GONE);
    }

    /** Opens a photo screen from the information screen, picks one picture from the gallery, confirms; the result with its code under "code". */
    private Intent photos(Activity input, int rowId, Class<? extends Activity> cls) throws Exception {
        click(input, rowId);
        Intent asked = asked(input);
        Activity screen = start(cls, asked);
        row(screen, R.id.rv_upload_image, 0);
        // Tapping an empty row opens a dialog, and its choosePhoto button starts the gallery pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
        gallery(screen);
        // A counter starting with 已上传1张 confirms the single upload.
        waitFor(() -> text(screen, R.id.tv_up_image_num).startsWith("已上传1张"));
        click(screen, R.id.bt_upload_image);
        result(input, screen, asked);
        // Copies the result data and adds the result code, so callers check both from one intent.
        return new Intent(shadowOf(screen).getResultIntent()).putExtra("code", shadowOf(screen).getResultCode());
    }

    /** Whether the screen shows this text, once the next frame laid it out. */
    private boolean shown(Activity a, String s) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(a.getWindow().getDecorView()).contains(s);
    }

    /** Whether the stand-in's object store holds the picture at this address. */
    private boolean stored(Object url) {
        // Cuts everything from the first ! onward, then matches the address's end against each
        // object key. For example, .../a/b.png!thumb becomes .../a/b.png, which is found when a
        // key is a/b.png. An empty address never matches.
        String u = str(url).replaceAll("!.*", "");
        for (String key : server.state.ossObjects.keySet()) if (!u.isEmpty() && u.endsWith(key)) return true;
        return false;
    }

    private static String str(Object o) {
        // null becomes the empty string, so stored returns false instead of throwing.
        return o == null ? "" : o.toString();
    }

    /** Taps a button of the photo popup (SelectPicPopupWindow). */
    private void popup(int id) {
        // Acts on the most recent popup window the app showed.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the area screen from the information screen, picks 浙江省 杭州市 and the district, and hands the result back. */
    private void area(Activity input, int district, String street) throws Exception {
        click(input, R.id.rl_address);
        Intent asked = asked(input);
        assertEquals(ShopAlineAddressActivity.class.getName(), asked.getComponent().getClassName());
        Activity screen = start(ShopAlineAddressActivity.class, asked);
        // 地区列表到之前显示的是加载框：等到弹出的是选择器
        waitFor(() -> { click(screen, R.id.ll_select_address); return pickerShowing(); });
        // The province and city wheels are set to 0 and the district wheel to the given value.
        pick(0, 0, district);
        type(screen, R.id.et_detail_address, street);
        click(screen, R.id.tv_next);
        // The screen must finish before its result is handed back.
        waitFor(screen::isFinishing);
        result(input, screen, asked);
    }

    /** Opens the category screen from the information screen and taps row pos. */
    private Activity category(Activity input, int pos) throws Exception {
        click(input, R.id.rl_industry_type);
        Intent asked = asked(input);
        Activity types = start(YouSelectShopTypeActivity.class, asked);
        row(types, R.id.rv_shop_types, pos);
        // Tapping a category finishes the screen at once.
        assertTrue(types.isFinishing());
        result(input, types, asked);
        return types;
    }

    /** Taps row pos of a list once the answer filled it. */
    private void row(Activity a, int rvId, int pos) throws InterruptedException {
        RecyclerView rv = a.findViewById(rvId);
        // 列表在下一帧才布局，屏幕外的行先滚进来
        waitFor(() -> {
            rv.scrollToPosition(pos);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Turns the wheels of the open picker dialog and confirms. */
    private static boolean pickerShowing() {
        // True only when the latest dialog is showing and holds a NumberPicker somewhere in its
        // view tree.
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) return false;
        List<View> all = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        for (View v : all) if (v instanceof NumberPicker) return true;
        return false;
    }

    /**
     * Sets the first values.length NumberPickers, in depth-first tree order, to the given values
     * and leaves any further pickers alone. It then taps every Button labelled 确定.
     */
    private void pick(int... values) {
        List<View> all = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        for (View v : all) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Adds v and then all its descendants, depth first with each parent before its children.
     */
    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** The gallery the app opened hands back a picture the user chose. */
    private void gallery(Activity a) throws Exception {
        Intent asked = asked(a);
        // Each call writes a new 8×8 PNG. nanoTime keeps the file names apart.
        File f = new File(app.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with RESULT_OK and a file Uri as data, the shape of a gallery pick.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(getMainLooper()).idle();
    }

    /** The screen a started for a result (taken off both lists of started screens). */
    private Intent asked(Activity a) {
        // Also drops the next start from the app's plain queue, so a later nextStarted sees the
        // screen after this one.
        shadowOf(app).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Hands the result the child screen set back to the screen that started it. */
    private void result(Activity parent, Activity child, Intent asked) {
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** A shop registered by phone and code through Base B, with its information (滨江区, 开锁换锁) when name is given. */
    private Map<String, Object> shop(String phone, String name) {
        // Registers the way the app does: request a code, read it from smsCodes and register with
        // it. blockingFirst waits for each answer.
        ServerApiAline.sendCode(phone).blockingFirst();
        ServerApiAline.youRegister(server.state.smsCodes.get(phone), phone).blockingFirst();
        if (name != null) {
            // Every named shop gets the same area, coordinates, contact, street, phone,
            // introduction and category "4". Only the name differs.
            ServerApiAline.youInputMessage("浙江省,杭州市,滨江区", "330108", "120.21", "30.2", "", "", "张三", "江南大道100号",
                    "0571-8888888", "<p>好店</p>", name, "4", phone, "").blockingFirst();
        }
        // 注册页（或列表点击）记下的手机号
        PreUtil.putString(app, "aline_phone", phone);
        // The shop is found by userName, which equals the phone. Registration that left no such
        // shop fails with an AssertionError.
        for (Map<String, Object> m : server.state.alineShops) if (phone.equals(m.get("userName"))) return m;
        throw new AssertionError("no shop " + phone);
    }
}
