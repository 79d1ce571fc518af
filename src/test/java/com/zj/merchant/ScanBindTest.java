/*
 * Binds table QR cards to merchants by handing decoded text to the zxing CaptureFragment's
 * handler, as the camera would. A valid code leads to ScanDetailActivity, whose bind button
 * records the code in the merchant's qrcodes list in the server state, and ScanRecordActivity then
 * pages through those bindings. The tests cover the fast bind of a new card, refusal of text
 * without a qrNumber and of a card already bound elsewhere, and paging past ten records. qrs reads
 * a merchant's qrcodes list straight from the server state, and shown lays a list out tall enough
 * to hold every row.
 */
package com.zj.merchant;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.zj.AppTestBase;
import com.zj.ui.activity.ScanActivity;
import com.zj.ui.activity.ScanDetailActivity;
import com.zj.ui.activity.ScanRecordActivity;
import com.zj.youxms.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39 and 40: binding a table QR card to a merchant; its binding records. */
public class ScanBindTest extends AppTestBase {

    @Test
    public void scanBindFastAndSeeTheRecords() throws Exception {
        login();
        ScanActivity scan = start(ScanActivity.class, new Intent(app, ScanActivity.class)
                .putExtra("shopId", 10001).putExtra("BUSINESS_NAME", "福满楼川菜馆"));
        // Only the qrNumber parameter is taken from the scanned text; the rest of the address is
        // not checked here.
        scanned(scan, "https://card.example/t?qrNumber=QR30001");
        Intent next = nextStarted();
        assertEquals(ScanDetailActivity.class.getName(), next.getComponent().getClassName());
        ScanDetailActivity detail = (ScanDetailActivity) follow(next);
        assertEquals("福满楼川菜馆", text(detail, R.id.tv_name));
        assertEquals("QR30001", text(detail, R.id.tv_qrcode));
        // The fast option is chosen before binding, and the record stores it as type 1.
        click(detail, R.id.ll_fast);
        click(detail, R.id.tv_bind);
        Intent records = nextStarted();
        assertEquals(ScanRecordActivity.class.getName(), records.getComponent().getClassName());
        List<Map<String, Object>> qrs = qrs(10001);
        // A new binding is appended at the end of the merchant's qrcodes list.
        assertEquals("QR30001", qrs.get(qrs.size() - 1).get("qrNumber"));
        assertEquals(1, qrs.get(qrs.size() - 1).get("type"));

        ScanRecordActivity list = (ScanRecordActivity) follow(records);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The two records are the new card and QR20001, which 10001 already had.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        String shown = shown(rv);
        // The newest binding must be listed first; the laid-out text is the failure message, so a
        // failure shows the rows.
        assertTrue(shown, shown.indexOf("QR30001") < shown.indexOf("QR20001") && shown.contains("绑定时间: "));
    }

    @Test
    public void wrongCodesAndBoundCardsAreRefused() throws Exception {
        login();
        ScanActivity scan = start(ScanActivity.class, new Intent(app, ScanActivity.class).putExtra("shopId", 10002));
        // Text without a qrNumber parameter is refused with a toast, and no screen is started.
        scanned(scan, "https://card.example/t?id=7");
        assertEquals("二维码无效，请扫描正确的二维码", toast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A bare qrNumber=QR20001 is accepted; the refusal for this card only comes when binding,
        // since it belongs to another merchant.
        scanned(scan, "qrNumber=QR20001");
        ScanDetailActivity detail = (ScanDetailActivity) follow(nextStarted());
        click(detail, R.id.tv_bind);
        waitFor(() -> "该二维码已绑定其他商户".equals(toast()));
        assertFalse(detail.isFinishing());
        // The refused bind leaves merchant 10002 with an empty qrcodes list.
        assertEquals(0, qrs(10002).size());
    }

    @Test
    public void recordsPageByTen() throws Exception {
        login();
        // Eleven binds of QR40000 to QR400010; for i = 10 the suffix becomes "10".
        for (int i = 0; i < 11; i++) {
            ScanDetailActivity detail = start(ScanDetailActivity.class, new Intent(app, ScanDetailActivity.class)
                    .putExtra("shopId", 10001).putExtra("QR_CODE_RESULT", "QR4000" + i));
            click(detail, R.id.tv_bind);
            // A bind has gone through once the detail screen starts its next screen for a result.
            waitFor(() -> shadowOf(detail).getNextStartedActivityForResult() != null);
        }
        ScanRecordActivity list = start(ScanRecordActivity.class, new Intent(app, ScanRecordActivity.class).putExtra("shopId", 10001));
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshlayout);
        waitFor(refresh::autoLoadMore);
        // Twelve rows: the eleven new bindings plus QR20001, which is reached only after a second
        // page loads.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertTrue(shown(rv).contains("QR20001"));
    }

    /** The camera's decoder hands the text it read to the capture fragment, as on a device. */
    private void scanned(ScanActivity scan, String text) {
        CaptureFragment f = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Message code 0 with the text as its object goes to the fragment's own handler; idling
        // the looper runs its handling.
        Message.obtain(f.getHandler(), 0, text).sendToTarget();
        shadowOf(getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> qrs(int shopId) {
        // get() throws if no merchant has this shopId; the shopId is compared as a boxed Integer.
        return (List<Map<String, Object>>) server.state.merchants.stream().filter(m -> m.get("shopId").equals(shopId)).findFirst().get().get("qrcodes");
    }

    private static String shown(RecyclerView rv) {
        rv.measure(0, 0);
        // 5000 pixels lets all twelve rows be laid out, unlike the one-screen height used for the
        // merchant lists.
        rv.layout(0, 0, 1080, 5000);
        return texts(rv);
    }
}
