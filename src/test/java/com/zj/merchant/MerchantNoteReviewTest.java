/*
 * Covers the merchant note editor and the review-status screen. The first test edits the note of
 * merchant 10001 from its detail screen, checks that a blank note is refused, that the server
 * record changes and that the detail shows the new note once the result is handed back. The second
 * starts NoteActivity directly in its FROM_YOU mode and checks that the text lands in the
 * alineShops record. The third opens UnlimitedConductActivity in three ACT_TYPE modes, each keyed
 * by different extras, and checks the text shown and where resubmitting leads. alineShop builds
 * the alineShops record that the second and third tests read.
 */
package com.zj.merchant;

import android.content.Intent;

import com.zj.AppTestBase;
import com.zj.stub.State;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.NoteActivity;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.SftAuthTypeActivity;
import com.zj.ui.activity.UnlimitedConductActivity;
import com.zj.ui.activity.YouInputMessageActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36 and 37: a note on a merchant; the review status in its three modes. */
public class MerchantNoteReviewTest extends AppTestBase {

    @Test
    public void noteIsSavedAndShowsInTheDetail() throws Exception {
        login();
        BusinessDetailActivity d = start(BusinessDetailActivity.class, new Intent(app, BusinessDetailActivity.class).putExtra("shopId", 10001));
        // Only the start of the note is matched on the detail line; the editor below is checked
        // against the full text.
        waitFor(() -> text(d, R.id.tv_note).startsWith("老板中午不在"));
        click(d, R.id.ll_note);
        ShadowActivity.IntentForResult req = shadowOf(d).getNextStartedActivityForResult();
        NoteActivity note = (NoteActivity) follow(req.intent);
        assertEquals("老板中午不在，下午三点后联系", text(note, R.id.et_note));
        // Two spaces count as empty: the save is refused with a toast and the editor stays open.
        type(note, R.id.et_note, "  ");
        click(note, R.id.tv_next);
        waitFor(() -> "请输入备注".equals(toast()));
        assertFalse(note.isFinishing());
        type(note, R.id.et_note, "周五送台卡");
        click(note, R.id.tv_next);
        waitFor(note::isFinishing);
        assertEquals("保存成功", toast());
        // The first merchant with shopId 10001 in the server state must now hold the new note.
        assertEquals("周五送台卡", server.state.merchants.stream().filter(m -> m.get("shopId").equals(10001)).findFirst().get().get("note"));
        // No result intent is passed; the result code alone makes the detail reload its note.
        shadowOf(d).receiveResult(req.intent, shadowOf(note).getResultCode(), null);
        waitFor(() -> text(d, R.id.tv_note).equals("周五送台卡"));
    }

    @Test
    public void youxuanNoteGoesToItsOwnBackend() throws Exception {
        login();
        // The returned map is the one added to alineShops, so the remark assertion below reads
        // what the server wrote into that record.
        Map<String, Object> shop = alineShop(20, "");
        NoteActivity note = start(NoteActivity.class, new Intent(app, NoteActivity.class)
                .putExtra("shopId", 30001).putExtra("FROM_YOU", true).putExtra("note", ""));
        type(note, R.id.et_note, "已回访");
        click(note, R.id.tv_next);
        waitFor(note::isFinishing);
        // In the FROM_YOU mode the editor finishes with result code 10.
        assertEquals(10, shadowOf(note).getResultCode());
        assertEquals("已回访", shop.get("remark"));
    }

    @Test
    public void reviewStatusInItsThreeModes() throws Exception {
        login();
        // 商服：详情的状态行打开审核状态，审核失败的显示原因，重新提交回到认证类型
        BusinessDetailActivity d = start(BusinessDetailActivity.class, new Intent(app, BusinessDetailActivity.class).putExtra("shopId", 10002));
        // Merchant 10002 starts in the failed state in the seeded data, so the status line reads
        // 审核失败.
        waitFor(() -> text(d, R.id.tv_shop_status).equals("审核失败"));
        click(d, R.id.ll_shop_status);
        UnlimitedConductActivity a = (UnlimitedConductActivity) follow(nextStarted());
        waitFor(() -> text(a, R.id.tv_examine_fail_desc).contains("手持身份证照片模糊，请重新拍摄上传"));
        assertEquals("审核失败", text(a, R.id.tv_examine_start));
        // The phone line ends with the customer-service number for the 商服 mode.
        assertTrue(text(a, R.id.tv_examine_fail_phone).endsWith("400-800-1234"));
        click(a, R.id.btn_commit);
        Intent again = nextStarted();
        assertEquals(SftAuthTypeActivity.class.getName(), again.getComponent().getClassName());
        // Resubmitting passes the same STORE_ID string and PHONE extras as opening the merchant
        // from the waiting list.
        assertEquals("10002", again.getStringExtra("STORE_ID"));
        assertEquals("13900000022", again.getStringExtra("PHONE"));
        // 审核中的只显示状态和客服电话
        UnlimitedConductActivity b = review(new Intent().putExtra("ACT_TYPE", "ACT_YOU_BUSINESS").putExtra("shopId", 10003));
        waitFor(() -> text(b, R.id.tv_examine_start).equals("审核中"));
        assertTrue(text(b, R.id.tv_desc).endsWith("400-800-1234"));
        assertFalse(b.findViewById(R.id.btn_commit).isShown());

        // YOU掌柜
        Map<String, Object> k = new HashMap<>();
        // This keeper is found by the string subId that matches the SUB_ID extra below, and its
        // remarks text is the failure reason to show.
        k.put("subId", "50001");
        k.put("salesmanId", 1001);
        k.put("auditStatus", 3);
        k.put("remarks", "门头照不清晰");
        k.put(State.ADDED_AT, System.currentTimeMillis());
        server.state.keepers.add(k);
        UnlimitedConductActivity c = review(new Intent().putExtra("ACT_TYPE", "ACT_SHOPKEEPER").putExtra("SUB_ID", "50001"));
        waitFor(() -> text(c, R.id.tv_examine_fail_desc).contains("门头照不清晰"));
        click(c, R.id.btn_commit);
        // In this mode resubmitting starts SKIntoActivity for a result, so it is read from the
        // for-result queue.
        Intent sk = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals(SKIntoActivity.class.getName(), sk.getComponent().getClassName());
        assertEquals("50001", sk.getStringExtra("SUB_ID"));
        // The resubmission opens SKIntoActivity on item 1 rather than its first page.
        assertEquals(1, sk.getIntExtra("CURRENT_ITEM", 0));

        // YOU选
        alineShop(20, "营业执照过期");
        // ATTENTION_ID 40001 and shopId 30001 match the attestationId and shopId that alineShop
        // stores.
        UnlimitedConductActivity y = review(new Intent().putExtra("ACT_TYPE", "ACT_YOUXUAN").putExtra("ATTENTION_ID", 40001).putExtra("shopId", 30001));
        waitFor(() -> text(y, R.id.tv_examine_fail_desc).contains("营业执照过期"));
        // In this mode the phone comes from the record's serverPhone field, not the 商服 number.
        assertTrue(text(y, R.id.tv_examine_fail_phone).endsWith("0571-8888888"));
        click(y, R.id.btn_commit);
        Intent you = nextStarted();
        assertEquals(YouInputMessageActivity.class.getName(), you.getComponent().getClassName());
        // AGAIN marks the YouInputMessageActivity start as a resubmission of shop 30001.
        assertTrue(you.getBooleanExtra("AGAIN", false));
        assertEquals(30001, you.getIntExtra("shopId", 0));
    }

    private UnlimitedConductActivity review(Intent extras) {
        // Copies the mode extras onto an explicit intent for the review screen.
        return start(UnlimitedConductActivity.class, new Intent(app, UnlimitedConductActivity.class).putExtras(extras));
    }

    /** A YOU选 shop of the salesman as its certification left it. */
    private Map<String, Object> alineShop(int status, String reason) {
        // Every call adds a new record with the same ids, salesman 1001 and an entry time of now;
        // only the status and fail reason vary.
        Map<String, Object> shop = new HashMap<>();
        shop.put("shopId", 30001);
        shop.put("attestationId", 40001);
        shop.put("salesmanId", 1001);
        shop.put("userName", "13600000001");
        shop.put("status", status);
        shop.put("failReason", reason);
        shop.put("serverPhone", "0571-8888888");
        shop.put(State.ADDED_AT, System.currentTimeMillis());
        server.state.alineShops.add(shop);
        return shop;
    }
}
