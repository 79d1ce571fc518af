package com.zj.youxuan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.zj.AppTestBase;
import com.zj.model.http.ServerApiAline;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ShopAlineAddressActivity;
import com.zj.ui.activity.YouBusinessActivity;
import com.zj.ui.activity.YouInfoAddActivity;
import com.zj.ui.activity.YouInputMessageActivity;
import com.zj.ui.activity.YouRegisterActivity;
import com.zj.ui.activity.YouSelectShopTypeActivity;
import com.zj.ui.activity.YouUpImageTypeActivity;
import com.zj.ui.activity.YouxuanActivity;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 55-59: the YOU选 menu, registering a merchant, its information, area and categories (Base B). */
public class YouxuanTest extends AppTestBase {

    @Test
    public void job55MenuFromHomeOpensTheThreeScreens() throws Exception {
        MainActivity main = login();
        row(main, R.id.recyclerview, 0);
        Activity menu = follow(nextStarted());
        assertTrue(menu instanceof YouxuanActivity);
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
        type(reg, R.id.et_code, "000000".equals(server.state.smsCodes.get("13912345678")) ? "111111" : "000000");
        click(reg, R.id.btn_commit);
        waitFor(() -> "验证码错误".equals(toast()));
        type(reg, R.id.et_code, server.state.smsCodes.get("13912345678"));
        click(reg, R.id.btn_commit);
        assertEquals(YouInputMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("13912345678", PreUtil.getString(app, "aline_phone"));
        assertEquals("13912345678", server.state.alineShops.get(0).get("userName"));
    }

    @Test
    public void job58AreaPickedOnTheAreaScreen() throws Exception {
        login();
        shop("13912345678", null);
        PreUtil.putString(app, "aline_phone", "13912345678");
        Activity input = start(YouInputMessageActivity.class);
        area(input, 1, "江南大道100号");
        assertEquals("330108", PreUtil.getString(app, "cityCodeAline"));
        assertEquals("浙江省杭州市滨江区江南大道100号", text(input, R.id.tv_address));
    }

    @Test
    public void job59CategoriesOfTheCityAndAnAreaChangeClearsThem() throws Exception {
        login();
        shop("13912345678", null);
        PreUtil.putString(app, "aline_phone", "13912345678");
        Activity input = start(YouInputMessageActivity.class);
        click(input, R.id.rl_industry_type);
        assertEquals("请输入联系地址", toast());
        area(input, 1, "江南大道100号");
        Activity types = category(input, 3);
        assertTrue(texts(types.getWindow().getDecorView()).contains("搬家运输"));
        assertFalse(texts(types.getWindow().getDecorView()).contains("管道疏通"));
        assertEquals("开锁换锁", text(input, R.id.tv_shop_type));
        area(input, 0, "江南大道100号");
        assertEquals("", text(input, R.id.tv_shop_type));
    }

    @Test
    public void job57ShopInformationIsSentAndKept() throws Exception {
        login();
        shop("13912345678", null);
        PreUtil.putString(app, "aline_phone", "13912345678");
        Activity input = start(YouInputMessageActivity.class);
        area(input, 1, "江南大道100号");
        category(input, 3);
        click(input, R.id.tv_next);
        assertEquals("请输入联系人姓名", toast());
        type(input, R.id.et_name, "张三");
        type(input, R.id.et_phone, "0571-8888888");
        type(input, R.id.et_shop_name, "张三开锁");
        click(input, R.id.tv_next);
        assertEquals(YouUpImageTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, Object> shop = server.state.alineShops.get(0);
        assertEquals("张三开锁", shop.get("shopName"));
        assertEquals("330108", shop.get("areaCode"));
        assertEquals("4", shop.get("tradeIds"));
        assertEquals("浙江省,杭州市,滨江区", shop.get("address"));
    }

    // ---- helpers ----

    /** Opens the area screen from the information screen, picks 浙江省 杭州市 and the district, and hands the result back. */
    private void area(Activity input, int district, String street) throws Exception {
        click(input, R.id.rl_address);
        Intent asked = shadowOf(input).getNextStartedActivityForResult().intent;
        assertEquals(ShopAlineAddressActivity.class.getName(), asked.getComponent().getClassName());
        Activity screen = start(ShopAlineAddressActivity.class, asked);
        waitFor(() -> { click(screen, R.id.ll_select_address); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); });
        pick(0, 0, district);
        type(screen, R.id.et_detail_address, street);
        click(screen, R.id.tv_next);
        waitFor(screen::isFinishing);
        result(input, screen, asked);
    }

    /** Opens the category screen from the information screen and taps row pos. */
    private Activity category(Activity input, int pos) throws Exception {
        click(input, R.id.rl_industry_type);
        Intent asked = shadowOf(input).getNextStartedActivityForResult().intent;
        Activity types = start(YouSelectShopTypeActivity.class, asked);
        row(types, R.id.rv_shop_types, pos);
        assertTrue(types.isFinishing());
        result(input, types, asked);
        return types;
    }

    /** Taps row pos of a list once the answer filled it. */
    private void row(Activity a, int rvId, int pos) throws InterruptedException {
        RecyclerView rv = a.findViewById(rvId);
        // 列表的布局在下一帧
        waitFor(() -> { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); return rv.findViewHolderForAdapterPosition(pos) != null; });
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Turns the wheels of the open picker dialog and confirms. */
    private void pick(int... values) {
        List<View> all = new ArrayList<>();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        for (View v : all) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** The gallery the app opened hands back a picture the user chose. */
    private void gallery(Activity a) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(app.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(getMainLooper()).idle();
    }

    /** Hands the result the child screen set back to the screen that started it. */
    private void result(Activity parent, Activity child, Intent asked) {
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** A shop registered by phone and code through Base B, with its information (滨江区, 开锁换锁) when name is given. */
    private Map<String, Object> shop(String phone, String name) {
        ServerApiAline.sendCode(phone).blockingFirst();
        ServerApiAline.youRegister(server.state.smsCodes.get(phone), phone).blockingFirst();
        if (name != null) {
            ServerApiAline.youInputMessage("浙江省,杭州市,滨江区", "330108", "120.21", "30.2", "", "", "张三", "江南大道100号",
                    "0571-8888888", "<p>好店</p>", name, "4", phone, "").blockingFirst();
        }
        for (Map<String, Object> m : server.state.alineShops) if (phone.equals(m.get("userName"))) return m;
        throw new AssertionError("no shop " + phone);
    }
}
