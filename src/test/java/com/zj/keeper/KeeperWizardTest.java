/*
 * Checks the menu that opens the three application screens, and the five-step wizard. After each
 * step, the application stored on the server holds that page's fields; the last step sends it to
 * audit and starts the home screen. A second application then goes through every step after the
 * first wizard closed. A third test checks that a wrong SMS code and a missing photo are refused
 * with their messages and that nothing is stored or started.
 */
package com.zj.keeper;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.SKBusinessActivity;
import com.zj.ui.activity.SKInfoAddActivity;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.ShopKeeperActivity;
import com.zj.ui.fragment.SKRegister2Fragment;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 44-50: the YOU掌柜 menu and the wizard that files one application in five steps, each kept by the stand-in. */
public class KeeperWizardTest extends KeeperSteps {

    @Test
    public void menuOpensTheThreeScreens() {
        ShopKeeperActivity menu = start(ShopKeeperActivity.class);
        int[] rows = {R.id.ll_into, R.id.ll_list, R.id.ll_info};
        Class<?>[] screens = {SKIntoActivity.class, SKBusinessActivity.class, SKInfoAddActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            // Each click queues one start, so reading it at once pairs each row with its screen.
            Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void fiveStepsFileTheApplicationForAudit() throws Exception {
        login();
        SKIntoActivity a = start(SKIntoActivity.class);
        String subId = step1(a, PHONE);
        // This map is read again after later steps, because the server updates the same map.
        Map<String, Object> k = keeper(subId);
        assertEquals(PHONE, k.get("mobile"));

        step2(a, true);
        // step2 with company true is stored as protocolType 1.
        assertEquals(1, ((Map<?, ?>) k.get("sub")).get("protocolType"));
        assertEquals("9999-12-31", ((Map<?, ?>) k.get("realname")).get("businessEndTime"));
        assertEquals("1990-01-02", ((Map<?, ?>) k.get("realname")).get("legalPersonIdCardStartTime"));

        step3(a);
        Map<?, ?> shop = (Map<?, ?>) k.get("shop");
        assertEquals("330106", shop.get("businessAreaCode"));
        assertEquals("浙江省杭州市西湖区文一路1号", shop.get("businessAddress"));
        assertEquals("09:30:00", shop.get("businessStartTime"));
        // 第三步以后返回键退回上一步，下一步只提交当前页
        back(a);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // Next on page 2 moves the pager to page 3 again without step3 being refilled.
        next(a);
        waitPage(a, 3);

        step4(a);
        Map<?, ?> set = (Map<?, ?>) k.get("settlement");
        assertEquals("对公账户", set.get("accountTypeStr"));
        assertEquals("工商银行", set.get("bankName"));
        assertEquals("330108", set.get("bankAreaCode"));
        // The one terminal row is stored as a single-entry list of code and place.
        assertEquals("[{tusn=TS001, address=前台}]", set.get("tusn").toString());

        step5(a, true);
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, k.get("auditStatus"));
        Map<?, ?> photos = (Map<?, ?>) k.get("voucher");
        // A company files all eight photos, including the permit.
        assertEquals(8, photos.size());
        String door = (String) photos.get("doorPhoto");
        // The door photo's stored path ends with a key of an object the server received on upload.
        assertTrue(door, server.state.ossObjects.keySet().stream().anyMatch(door::endsWith));

        // 回到首页后向导已关闭：第二个进件的每一步都记下，旧的第五页不再重交
        follow(home);
        SKIntoActivity second = start(SKIntoActivity.class);
        Map<String, Object> k2 = keeper(step1(second, "13700000031"));
        step2(second, false);
        assertEquals("张三", ((Map<?, ?>) k2.get("realname")).get("legalPerson"));
        step3(second);
        assertEquals("330106", ((Map<?, ?>) k2.get("shop")).get("businessAreaCode"));
        step4(second);
        assertEquals("330108", ((Map<?, ?>) k2.get("settlement")).get("bankAreaCode"));
        step5(second, false);
        waitFor(() -> k2.get("voucher") != null);
        assertEquals(1, k2.get("auditStatus"));
        // This toast would mean a submit reached an application already in audit.
        assertFalse(ShadowToast.showedToast("进件审核中，不能修改"));
    }

    @Test
    public void wrongCodeAndMissingPhotoAreRefusedWithTheCodesMessages() throws Exception {
        login();
        SKIntoActivity a = start(SKIntoActivity.class);
        View p = page(a, SKRegister2Fragment.class);
        tap(p, R.id.tv_getcode);
        assertEquals("请先输入手机号", toast());
        set(p, R.id.et_phone, PHONE);
        tap(p, R.id.tv_getcode);
        waitFor(() -> server.state.smsCodes.get(PHONE) != null);
        set(p, R.id.et_code, "000000".equals(server.state.smsCodes.get(PHONE)) ? "111111" : "000000");
        next(a);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // A failed verification stores no application.
        assertEquals(0, server.state.keepers.size());

        // 第五步没传照片时先报营业执照
        SKIntoActivity last = start(SKIntoActivity.class, new Intent(app, SKIntoActivity.class).putExtra("CURRENT_ITEM", 4));
        next(last);
        // 第一个向导还开着，也会收到“下一步”，它的回答可能晚到：看这条提示出过没有
        assertTrue(ShadowToast.showedToast("请先上传营业执照"));
        // No home screen is started, because only a successful submit starts it.
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }
}
