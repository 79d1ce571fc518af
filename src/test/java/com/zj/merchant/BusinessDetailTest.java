/*
 * Opens the detail of seeded merchant 10001 as user type 1 and checks its texts, its two monthly
 * charts and the screens its rows start. The chart checks compare the texts each chart draws with
 * day labels and totals computed from that merchant's bills on the test server, first for last
 * month and then for the current month. Each row click is checked from the app's queue of started
 * activities.
 */
package com.zj.merchant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;

import com.zj.AppTestBase;
import com.zj.common.Constants;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.NoteActivity;
import com.zj.ui.activity.ScanActivity;
import com.zj.ui.activity.SKIntoActivity;
import com.zj.ui.activity.UpVersionActivity;
import com.zj.ui.fragment.MoneyChartFragment;
import com.zj.ui.fragment.MoneyCountFragment;
import com.zj.utils.PreUtil;
import com.zj.view.ChartView;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: a merchant's detail, its monthly charts and the screens its rows open. */
public class BusinessDetailTest extends AppTestBase {

    @Test
    public void detailChartsAndActions() throws Exception {
        login();
        // Set before the screen starts, so it opens as user type 1.
        PreUtil.putInt(app, Constants.USER_TYPE, 1);
        BusinessDetailActivity d = start(BusinessDetailActivity.class, new Intent(app, BusinessDetailActivity.class).putExtra("shopId", 10001));
        // The create time is only filled in once the detail answer has arrived.
        waitFor(() -> text(d, R.id.tv_create_time).length() > 0);
        String shown = texts(d.getWindow().getDecorView());
        for (String s : new String[]{"福满楼川菜馆", "审核通过", "营销版", "老板中午不在，下午三点后联系", "未开通"}) {
            assertTrue(shown, shown.contains(s));
        }
        // 先看上个月，再回到本月：两张图都是当月各天的账单合计
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // 打开时请求的本月账单先到，免得它晚于上个月的回答
        waitFor(() -> ReflectionHelpers.getField(d, "mChartBean") != null);
        click(d, R.id.iv_previous);
        // Calendar counts months from 0, hence the +1 in the title; MONTH 0 is shown as 1月.
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", text(d, R.id.tv_show_time));
        // containsAll allows other drawn texts, such as axis labels, beside the expected pairs.
        waitFor(() -> drawn(chart(d, MoneyChartFragment.class)).containsAll(expected(month, true)));
        month.add(Calendar.MONTH, 1);
        click(d, R.id.iv_next);
        waitFor(() -> drawn(chart(d, MoneyChartFragment.class)).containsAll(expected(month, true))
                && drawn(chart(d, MoneyCountFragment.class)).containsAll(expected(month, false)));

        // Clears earlier starts, so each read below belongs to the row just clicked.
        shadowOf(app).clearNextStartedActivities();
        int[] rows = {R.id.ll_note, R.id.ll_up_version, R.id.ll_You_Pos, R.id.iv_call};
        String[] screens = {NoteActivity.class.getName(), UpVersionActivity.class.getName(), SKIntoActivity.class.getName(), null};
        for (int i = 0; i < rows.length; i++) {
            click(d, rows[i]);
            Intent next = shadowOf(app).getNextStartedActivity();
            // The call row starts a dial intent carrying the seeded phone, not a component.
            if (screens[i] == null) assertEquals("tel:13900000011", next.getDataString());
            else assertEquals(screens[i], next.getComponent().getClassName());
            // Only the note and upgrade rows, the first two, are checked for a shopId.
            if (i < 2) assertEquals(10001, next.getIntExtra("shopId", 0));
        }
        click(d, R.id.tv_card);
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("福满楼川菜馆", scan.getStringExtra("BUSINESS_NAME"));
        click(d, R.id.ll_shop_status);
        // The status row starts nothing for this merchant.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Each day's sum (or count) of the seeded bills of shop 10001 in that month, as the chart prints it. */
    @SuppressWarnings("unchecked")
    private List<String> expected(Calendar month, boolean money) {
        // The TreeMap keys are "M-dd" day labels, which matches the label format the chart prints.
        TreeMap<String, BigDecimal> sums = new TreeMap<>();
        SimpleDateFormat ym = new SimpleDateFormat("yyyy-MM"), day = new SimpleDateFormat("M-dd");
        Map<String, Object> shop = server.state.merchants.stream().filter(m -> m.get("shopId").equals(10001)).findFirst().get();
        for (Map<String, Object> b : (List<Map<String, Object>>) shop.get("bills")) {
            // A bill is skipped unless its yyyy-MM equals the month's.
            if (!ym.format(b.get("time")).equals(ym.format(month.getTime()))) continue;
            // In money mode the fees are summed as BigDecimal; otherwise each bill counts one. For
            // example, fees "12.5" and "7.5" on one day give 20.0, which is printed as "20.00".
            sums.merge(day.format(b.get("time")), money ? new BigDecimal((String) b.get("fee")) : BigDecimal.ONE, BigDecimal::add);
        }
        List<String> out = new ArrayList<>();
        // Flattened into label, value pairs. Their order does not matter because the check uses
        // containsAll.
        sums.forEach((k, v) -> out.addAll(Arrays.asList(k, money ? v.setScale(2).toPlainString() : v.toPlainString())));
        // Without bills in the month, the chart check would pass on an empty list, so this fails
        // instead.
        assertTrue(out.size() > 0);
        return out;
    }

    private static ChartView chart(BusinessDetailActivity d, Class<? extends Fragment> page) {
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.chart_view);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The texts the chart draws. */
    private static List<String> drawn(ChartView v) {
        List<String> out = new ArrayList<>();
        // The chart is laid out, then drawn onto a bitmap canvas whose four-argument drawText
        // records each string instead of painting it.
        v.layout(0, 0, 1080, 600);
        v.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }
}
