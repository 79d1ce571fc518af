/*
 * Robolectric test that hosts the older registration and certification fragments directly in
 * SKIntoActivity, fills their fields, and checks what the server stored. Step one registers the
 * keeper; the activity then exposes a subId, and keeper() finds the server record for it. Step two
 * adds a "realname" entry to that same record map. pick() and all() collect the visible views of
 * the latest dialog, set its NumberPicker wheels in order and press 确定.
 */
package com.zj.older;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zj.AppTestBase;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.fragment.SKCertificationFragment;
import com.zj.ui.fragment.SKRegisterFragment;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older YOU掌柜 steps 1-2, hosted by SKIntoActivity as their code expects. */
public class OlderKeeperStepsTest extends AppTestBase {

    /**
     * Used both to look up the sent SMS code and to check the stored mobile number.
     */
    private static final String PHONE = "13700000031";

    @Test
    public void olderStepsRegisterTheKeeperAndFileTheLegalPerson() throws Exception {
        login();
        SKIntoActivity a = start(SKIntoActivity.class);
        SKRegisterFragment reg = new SKRegisterFragment();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reg).commitNow();
        View p = reg.getView();
        set(p, R.id.et_no, "XY-2020-01");
        p.findViewById(R.id.ll_type).performClick();
        pick(1);
        set(p, R.id.et_name, "好邻居便利店");
        set(p, R.id.et_email, "bad-mail");
        set(p, R.id.et_phone, PHONE);
        p.findViewById(R.id.tv_getcode).performClick();
        // The code is sent asynchronously; the test waits until the server has recorded one for
        // this phone.
        waitFor(() -> server.state.smsCodes.get(PHONE) != null);
        set(p, R.id.et_code, server.state.smsCodes.get(PHONE));
        // The next button belongs to the activity, not the fragment, so it is clicked through the
        // activity.
        click(a, R.id.tv_next);
        // The bad email blocks submission; it is then corrected and submitted again.
        waitFor(() -> ShadowToast.showedToast("邮箱格式不正确"));
        set(p, R.id.et_email, "shop@example.com");
        click(a, R.id.tv_next);
        // The activity has a subId only after registration succeeds.
        waitFor(() -> a.getSubId() != null);
        Map<String, Object> k = keeper(a.getSubId());
        assertEquals(PHONE, k.get("mobile"));
        assertEquals(2, ((Map<?, ?>) k.get("sub")).get("protocolType"));
        assertEquals("shop@example.com", ((Map<?, ?>) k.get("sub")).get("email"));

        SKCertificationFragment cert = new SKCertificationFragment();
        // Replaces step one with step two in the same container and the same activity, which keeps
        // the subId.
        a.getSupportFragmentManager().beginTransaction().remove(reg).add(android.R.id.content, cert).commitNow();
        View c = cert.getView();
        set(c, R.id.et_license, "92110000123456789X");
        c.findViewById(R.id.tv_license_start).performClick();
        // The wheels are year, month and day in order; the start date is expected to be stored as
        // 2015-03-01.
        pick(2015, 3, 1);
        set(c, R.id.et_legalname, "张三");
        set(c, R.id.et_legalphone, "13700000032");
        set(c, R.id.et_fax, "010-1234567");
        set(c, R.id.et_legalid, "110101199001021234");
        c.findViewById(R.id.tv_id_start).performClick();
        pick(2010, 1, 2);
        c.findViewById(R.id.tv_id_end).performClick();
        pick(2030, 1, 2);
        c.findViewById(R.id.tv_license_end).performClick();
        // The no-limit option is expected to be stored as the end date 9999-12-31.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_nolimit).performClick();
        shadowOf(getMainLooper()).idle();
        set(c, R.id.et_contactname, "李四");
        set(c, R.id.et_contactphone, "13700000033");
        click(a, R.id.tv_next);
        // k is the same map instance the server holds, so polling it sees the realname entry once
        // step two is saved.
        waitFor(() -> k.get("realname") != null);
        Map<?, ?> rn = (Map<?, ?>) k.get("realname");
        assertEquals("9999-12-31", rn.get("businessEndTime"));
        assertEquals("2015-03-01", rn.get("businessStartTime"));
        assertEquals("2030-01-02", rn.get("legalPersonIdCardEndTime"));
        assertEquals("张三", rn.get("legalPerson"));
    }

    private Map<String, Object> keeper(String subId) {
        for (Map<String, Object> k : server.state.keepers) if (subId.equals(k.get("subId"))) return k;
        throw new AssertionError("no application " + subId);
    }

    private static void set(View p, int id, String text) {
        ((TextView) p.findViewById(id)).setText(text);
    }

    /** Sets the wheels of the latest picker and confirms it. */
    private static void pick(int... values) {
        // Works on whichever dialog Robolectric saw shown last.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(d.getWindow().getDecorView(), views);
        int w = 0;
        // w counts the wheels set: extra wheels keep their values, and extra values are ignored.
        for (View v : views) if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        // Clicks every visible button labelled 确定.
        for (View v : views) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void all(View v, List<View> out) {
        // Invisible subtrees are skipped, so hidden wheels and buttons are never touched.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }
}
