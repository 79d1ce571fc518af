/*
 * Takes a new merchant through the four ViewPager pages of SftAuthActivity as a user would, and
 * checks after each page what the server state's merchant record holds. openAuth registers the
 * phone with an SMS code to get a STORE_ID, and step1 to step4 must run in that order: each page
 * ends with next, which needs tv_next selected and waits for the pager to move on. reopened runs
 * between the third and fourth steps and checks that a fresh screen restores what was submitted.
 * Child screens are answered with result, photo slots with upload and png, and wheel dialogs with
 * pick and showing; the static helpers are shared with SftPickersTest.
 */
package com.zj.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.AppTestBase;
import com.zj.ui.activity.BindBranchBankActivity;
import com.zj.ui.activity.BindTrunkBankActivity;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.BusinessRegisterActivity;
import com.zj.ui.activity.ClassifyNewActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ShopAddressActivity;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.fragment.SftAccoutInfoFragment;
import com.zj.ui.fragment.SftLisenceInfoFragment;
import com.zj.ui.fragment.SftShopInfoFragment;
import com.zj.ui.fragment.SftSignFragment;
import com.zj.widgets.UploadImgView;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29-32 with the pickers of jobs 41-43: a 个体 merchant taken through the four Sft steps. */
public class SftStepsTest extends AppTestBase {

    /**
     * Used both to register the merchant and as the contact phone the first page must prefill.
     */
    static final String PHONE = "13912340001";

    @Test
    public void fourStepsSubmitTheMerchantForReview() throws Exception {
        login();
        SftAuthActivity a = openAuth(PHONE, 2);
        // The record is the live map in the server state, so later reads show each step's writes.
        Map<String, Object> shop = shop(a.getIntent().getStringExtra("STORE_ID"));

        step1(a);
        assertEquals("好味小馆", shop.get("businessName"));
        assertEquals("112", shop.get("sysIndustryId"));
        assertEquals("330106", shop.get("businessAreaCode"));
        assertEquals("浙江省杭州市西湖区文三路100号", shop.get("businessAddress"));
        assertEquals("0.38", shop.get("shopRate"));
        // At least the three shop photos from step 1 must have been uploaded by then.
        assertTrue(server.state.ossObjects.size() >= 3);

        step2(a);
        assertEquals("王小明", shop.get("principalPerson"));
        assertEquals("2020-01-01", shop.get("principalIdCardStartDate"));
        assertEquals("92330106MA2ABCDE1X", shop.get("unifiedSocialCreditCode"));
        assertEquals("02", shop.get("merchantType"));

        step3(a);
        assertEquals("王小明", shop.get("bankCertName"));
        assertEquals("6222020200112233445", shop.get("bankCardNo"));
        assertEquals("105331000081", shop.get("bankBranchId"));
        assertEquals("10", shop.get("accountType"));
        // Checked before signing, while the record is complete up to the account page.
        reopened(a);

        step4(a);
        assertEquals(11, shop.get("shopStatus"));
        // The signature is stored as an address under the server's oss/ path.
        assertTrue(String.valueOf(shop.get("autograph")).startsWith(server.url() + "oss/"));
        // shopId is stored as an Integer, hence the cast for the int extra.
        Activity d = start(BusinessDetailActivity.class, new Intent(app, BusinessDetailActivity.class).putExtra("shopId", (int) shop.get("shopId")));
        // The creation time appears only once the detail has loaded.
        waitFor(() -> text(d, R.id.tv_create_time).length() > 0);
        assertEquals("浙江省杭州市西湖区文三路100号", text(d, R.id.tv_shop_address));
    }

    @Test
    public void fieldsFollowTheMerchantType() throws Exception {
        SftAuthActivity micro = start(SftAuthActivity.class, new Intent(app, SftAuthActivity.class).putExtra("SFT_AUTH_TYPE", 1));
        assertEquals(View.GONE, page(micro, SftLisenceInfoFragment.class).findViewById(R.id.ll_switchshow).getVisibility());
        assertEquals("个人账户", text(page(micro, SftAccoutInfoFragment.class), R.id.tv_accouttype));
        assertEquals(View.GONE, page(micro, SftSignFragment.class).findViewById(R.id.ll_agreement).getVisibility());
        SftAuthActivity firm = start(SftAuthActivity.class, new Intent(app, SftAuthActivity.class).putExtra("SFT_AUTH_TYPE", 3));
        View licence = page(firm, SftLisenceInfoFragment.class);
        assertEquals(View.VISIBLE, licence.findViewById(R.id.ll_switchshow).getVisibility());
        assertEquals(View.VISIBLE, licence.findViewById(R.id.upload_imgopen).getVisibility());
        View account = page(firm, SftAccoutInfoFragment.class);
        assertEquals("对公账户", text(account, R.id.tv_accouttype));
        assertEquals(View.GONE, account.findViewById(R.id.ll_bankcontainer).getVisibility());
    }

    // ---- the steps as a user fills them ----

    void step1(SftAuthActivity a) throws Exception {
        View p = page(a, SftShopInfoFragment.class);
        // The rate loads after the page opens, so it is awaited first.
        waitFor(() -> "0.38".equals(text(p, R.id.tv_rate)));
        assertEquals(PHONE, text(p, R.id.et_contacts_phone));
        set(p, R.id.et_business_name, "好味小馆");
        set(p, R.id.et_contacts_name, "王小明");

        // 所属行业：餐饮 > 中餐 > 粤菜
        p.findViewById(R.id.ll_industry).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // The industry picker is opened from the intent the page asked for, so its result can be
        // routed back.
        ClassifyNewActivity c = (ClassifyNewActivity) follow(asked.intent);
        RecyclerView col3 = c.findViewById(R.id.recyclerview3);
        // Row 1 of the third column is 粤菜 under 餐饮 > 中餐.
        waitFor(() -> row(col3, 1) != null);
        row(col3, 1).performClick();
        result(a, c, asked.intent);
        assertEquals("餐饮>中餐>粤菜", text(p, R.id.tv_industry));

        // 经营地址：地图页选区、填详址
        p.findViewById(R.id.ll_address).performClick();
        asked = shadowOf(a).getNextStartedActivityForResult();
        ShopAddressActivity m = (ShopAddressActivity) follow(asked.intent);
        waitFor(() -> {
            m.findViewById(R.id.ll_select_address).performClick();
            return showing() != null;
        });
        // Wheels 0, 0, 0 give 浙江省, 杭州市, 西湖区, which the address text below starts with.
        pick(0, 0, 0);
        set(m.findViewById(android.R.id.content), R.id.et_detail_address, "文三路100号");
        m.findViewById(R.id.tv_next).performClick();
        waitFor(m::isFinishing);
        result(a, m, asked.intent);
        assertEquals("浙江省杭州市西湖区文三路100号", text(p, R.id.tv_address));

        // The three shop photos need no OCR text.
        upload(a, p, R.id.upload_door, null);
        upload(a, p, R.id.upload_interior, null);
        upload(a, p, R.id.upload_environment, null);
        // The pager index is zero-based, so the second page is index 1.
        next(a, p, 1);
    }

    void step2(SftAuthActivity a) throws Exception {
        View p = page(a, SftLisenceInfoFragment.class);
        // 证件照由 OCR 识别预填（识别结果由图片自带的 ocr 文本块给出）
        upload(a, p, R.id.upload_imgface, "{\"name\":\"王小明\",\"num\":\"330106199001011234\"}");
        upload(a, p, R.id.upload_imgnation, "{\"start_date\":\"20200101\",\"end_date\":\"20400101\"}");
        upload(a, p, R.id.upload_imghand, null);
        upload(a, p, R.id.upload_imglisence, "{\"reg_num\":\"92330106MA2ABCDE1X\",\"name\":\"好味小馆\","
                + "\"establish_date\":\"20190301\",\"valid_period\":\"20390301\",\"address\":\"杭州市西湖区文三路100号\"}");
        // For this merchant type the slot for a second licence photo stays invisible, while type 3
        // shows it.
        assertEquals(View.INVISIBLE, p.findViewById(R.id.upload_imgopen).getVisibility());
        // Dates arrive as yyyyMMdd and are shown with dashes: 20390301 becomes 2039-03-01.
        waitFor(() -> "2039-03-01".equals(text(p, R.id.tv_lisenceend)) && "王小明".equals(text(p, R.id.et_legalname))
                && "2040-01-01".equals(text(p, R.id.tv_idcard_end)));
        assertEquals("92330106MA2ABCDE1X", text(p, R.id.et_code));
        next(a, p, 2);
    }

    void step3(SftAuthActivity a) throws Exception {
        View p = page(a, SftAccoutInfoFragment.class);
        // The account name is carried over from the legal name found on the licence page.
        assertEquals("王小明", text(p, R.id.et_accoutname));
        assertEquals("个人账户", text(p, R.id.tv_accouttype));
        waitFor(() -> {
            p.findViewById(R.id.tv_accoutaddr).performClick();
            return showing() != null;
        });
        pick(0, 0, 0);
        // 卡号一输入就按 bankBin 和银行列表认开户行：等两者都到了再输
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each field is read by reflection until both lists are loaded; a card number entered
            // earlier would find no bank.
            if (f instanceof SftAccoutInfoFragment) waitFor(() -> ReflectionHelpers.getField(f, "mBankBinBean") != null
                    && ReflectionHelpers.getField(f, "mBankLists") != null);
        }
        upload(a, p, R.id.upload_bank, "{\"card_num\":\"6222020200112233445\"}");
        // The card number is shown with spaces, which are removed before comparing.
        waitFor(() -> text(p, R.id.et_bankcard).replace(" ", "").equals("6222020200112233445"));
        // 卡号打到六位时按 bankBin.json 认出开户行
        set(p, R.id.et_bankcard, "622202");
        assertEquals("工商银行", text(p, R.id.tv_banktrunk));
        set(p, R.id.et_bankcard, "6222020200112233445");

        // 开户行另选：搜“建设”后选第一行
        p.findViewById(R.id.tv_banktrunk).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        BindTrunkBankActivity t = (BindTrunkBankActivity) follow(asked.intent);
        RecyclerView banks = t.findViewById(R.id.rc_trunk_bank);
        // Waits for the full bank list before searching, so the count of one below comes from the
        // search.
        waitFor(() -> banks.getAdapter().getItemCount() > 1);
        set(t.findViewById(android.R.id.content), R.id.et_content, "建设");
        waitFor(() -> banks.getAdapter().getItemCount() == 1 && row(banks, 0) != null);
        row(banks, 0).performClick();
        // result delivers the chosen bank back to the auth screen and runs the looper.
        result(a, t, asked.intent);
        assertEquals("建设银行", text(p, R.id.tv_banktrunk));

        // 支行：按开户行和开户地（杭州 3310）列出
        p.findViewById(R.id.tv_bankbranch).performClick();
        asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("3310", asked.intent.getStringExtra("cityCode"));
        BindBranchBankActivity b = (BindBranchBankActivity) follow(asked.intent);
        RecyclerView branches = b.findViewById(R.id.rc_branch_bank);
        // 空列表时那一行是空视图：等支行数据本身到了再点
        waitFor(() -> ((BaseQuickAdapter<?, ?>) branches.getAdapter()).getData().size() == 1 && row(branches, 0) != null);
        row(branches, 0).performClick();
        result(a, b, asked.intent);
        // The only branch listed for 建设银行 in 3310 is filled in as the branch.
        assertEquals("中国建设银行杭州滨江支行", text(p, R.id.tv_bankbranch));

        set(p, R.id.et_bankphone, "13912340002");
        // The page moves to index 3 only with the bank phone filled, since next first checks that
        // tv_next is selected.
        next(a, p, 3);
    }

    void step4(SftAuthActivity a) throws Exception {
        View p = page(a, SftSignFragment.class);
        // 协议链接打开网页
        shadowOf(app).clearNextStartedActivities();
        TextView agreement = p.findViewById(R.id.tv_agreement_text);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The second clickable span in the agreement text is the link under test.
        links[1].onClick(agreement);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_URL").endsWith("/SFTAgreement.html"));

        View pad = p.findViewById(R.id.gestureSignatureView);
        long t0 = SystemClock.uptimeMillis();
        // A down, move and up stroke through three points is enough to select tv_next.
        pad.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 90, 50, 0));
        assertTrue(p.findViewById(R.id.tv_next).isSelected());
        p.findViewById(R.id.tv_next).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // 回到已开着的首页，向导关闭：从首页返回不会再进向导
        follow(main);
        assertTrue(a.isDestroyed());
    }

    /** The same merchant opened again before signing: each step shows what was submitted, and goes on. */
    void reopened(SftAuthActivity first) throws Exception {
        // A copy of the first intent reopens the same STORE_ID, phone and type.
        SftAuthActivity a = start(SftAuthActivity.class, new Intent(first.getIntent()));
        View p1 = page(a, SftShopInfoFragment.class), p2 = page(a, SftLisenceInfoFragment.class), p3 = page(a, SftAccoutInfoFragment.class);
        waitFor(() -> "好味小馆".equals(text(p1, R.id.et_business_name)));
        assertEquals("餐饮>中餐>粤菜", text(p1, R.id.tv_industry));
        assertEquals("浙江省杭州市西湖区文三路100号", text(p1, R.id.tv_address));
        next(a, p1, 1);
        waitFor(() -> "王小明".equals(text(p2, R.id.et_legalname)));
        assertEquals("2040-01-01", text(p2, R.id.tv_idcard_end));
        assertEquals("2039-03-01", text(p2, R.id.tv_lisenceend));
        next(a, p2, 2);
        // The account page fills last, so its bank phone is awaited before checking the branch and
        // region.
        waitFor(() -> "13912340002".equals(text(p3, R.id.et_bankphone)));
        assertEquals("中国建设银行杭州滨江支行", text(p3, R.id.tv_bankbranch));
        assertEquals("浙江省,杭州市,西湖区", text(p3, R.id.tv_accoutaddr));
        assertTrue(p3.findViewById(R.id.tv_next).isSelected());
        // Finishing this copy keeps it from lingering alongside the first screen.
        a.finish();
    }

    // ---- helpers ----

    /** Opens a merchant by phone as BusinessRegisterActivity does, then the auth screen of that type. */
    SftAuthActivity openAuth(String phone, int type) throws Exception {
        // Registration is driven through its own screen so the server creates the merchant and an
        // SMS code.
        BusinessRegisterActivity reg = start(BusinessRegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_code);
        // The server records the code under the phone, and the test types it back.
        waitFor(() -> server.state.smsCodes.containsKey(phone));
        type(reg, R.id.et_code, server.state.smsCodes.get(phone));
        click(reg, R.id.btn_commit);
        // Only STORE_ID is taken from the registration's next intent; the auth screen is then
        // started directly with the chosen type.
        Intent next = nextStarted();
        return start(SftAuthActivity.class, new Intent(app, SftAuthActivity.class).putExtra("PHONE", phone)
                .putExtra("SFT_AUTH_TYPE", type).putExtra("STORE_ID", next.getStringExtra("STORE_ID")));
    }

    Map<String, Object> shop(String shopId) {
        // shopId is stored as a number, so both sides are compared as strings; an unknown id fails
        // the test.
        for (Map<String, Object> m : server.state.merchants) if (String.valueOf(m.get("shopId")).equals(shopId)) return m;
        throw new AssertionError("no merchant " + shopId);
    }

    static View page(SftAuthActivity a, Class<? extends Fragment> cls) {
        // The view of the first fragment of that class among the auth screen's fragments; a
        // missing page fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    void next(SftAuthActivity a, View p, int page) throws Exception {
        // A page only moves on when its tv_next is selected; otherwise the message tells which
        // check failed.
        assertTrue("next not enabled", p.findViewById(R.id.tv_next).isSelected());
        p.findViewById(R.id.tv_next).performClick();
        ViewPager pager = a.findViewById(R.id.view_pager);
        waitFor(() -> pager.getCurrentItem() == page);
    }

    static void set(View p, int id, String s) {
        ((TextView) p.findViewById(id)).setText(s);
    }

    static String text(View p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    /** The row at position i of a list, laid out as the screen shows it. */
    static View row(RecyclerView rv, int i) {
        // Exact 1080×1600 specs give the list a fixed size; a position outside the laid-out rows
        // has no holder, so null is returned and callers poll.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** Hands the result the child screen set back to the screen that started it. */
    void result(Activity parent, Activity child, Intent asked) {
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Running the looper lets the parent's result handling finish before the page is checked.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a photo slot, picks 从相册选择 and hands back a PNG (carrying an OCR hint when given); waits for the upload. */
    void upload(Activity a, View p, int slot, String ocr) throws Exception {
        UploadImgView v = p.findViewById(slot);
        v.performClick();
        // Running the looper lets the photo-source dialog show before its pick option is tapped.
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // nanoTime makes each file name unique, so several uploads in one test do not overwrite
        // each other.
        File f = new File(app.getCacheDir(), "pic" + System.nanoTime() + ".png");
        Files.write(f.toPath(), png(ocr));
        // The image comes back as a file Uri with RESULT_OK, as a gallery pick would return it.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The slot reports loading until its upload is answered.
        waitFor(() -> !v.isLoading());
    }

    /** A small PNG; with a tEXt chunk "ocr" after IHDR when text is given. */
    static byte[] png(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8×8 bitmap gives a small valid PNG to start from.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] img = out.toByteArray();
        if (text == null) return img;
        byte[] data = ("ocr\0" + text).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        // The four-byte big-endian length counts only the data: for the text {} the data "ocr\0{}"
        // is 6 bytes, so the chunk is 4 + 4 + 6 + 4 = 18 bytes.
        chunk.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        CRC32 crc = new CRC32();
        byte[] typed = new byte[4 + data.length];
        System.arraycopy("tEXt".getBytes(StandardCharsets.US_ASCII), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        // The PNG chunk CRC covers the type and the data but not the length.
        crc.update(typed);
        chunk.write(typed);
        long c = crc.getValue();
        chunk.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // 33 bytes are the 8-byte PNG signature plus the 25-byte IHDR chunk, so the text chunk
        // goes right after IHDR, which must stay first.
        all.write(img, 0, 33);
        all.write(chunk.toByteArray());
        all.write(img, 33, img.length - 33);
        return all.toByteArray();
    }

    /** Sets the visible wheels of the picker now showing and confirms it. */
    static void pick(int... values) {
        List<View> all = new ArrayList<>();
        views(showing().getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        // Only visible wheels count, in layout order, so values line up with the wheels as they
        // appear on screen.
        for (View v : all) if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) wheels.add((NumberPicker) v);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        // Every button whose text is 确定 is clicked.
        for (View v : all) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The picker now showing; a loading dialog has no wheel and is passed over. */
    static Dialog showing() {
        Dialog d = null;
        // The last showing dialog that holds a NumberPicker wins; null when none does.
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            List<View> all = new ArrayList<>();
            if (x.isShowing()) views(x.getWindow().getDecorView(), all);
            for (View v : all) if (v instanceof NumberPicker) d = x;
        }
        return d;
    }

    private static void views(View v, List<View> out) {
        // Depth-first, each parent before its children, so wheels and buttons are found in layout
        // order.
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }
}
