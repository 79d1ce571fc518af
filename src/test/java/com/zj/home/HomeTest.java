/*
 * Tests of the home tab after login: the advert banner, the notice ticker, the four entry tiles
 * and pull to refresh. Each test waits for the server's data to fill a view, clicks it, and reads
 * the intent the app started from Robolectric's queue. Notices are routed by type: one opens
 * inside the app's web screen, the other goes out through ACTION_VIEW.
 */
package com.zj.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.AppTestBase;
import com.zj.stub.State;
import com.zj.ui.activity.ActivityActivity;
import com.zj.ui.activity.BusinessActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ShopKeeperActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.activity.YouxuanActivity;
import com.zj.youxms.R;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the home tab — advert banner, notice ticker, the four entries, pull to refresh. */
public class HomeTest extends AppTestBase {

    /**
     * Whether the ticker was given this text. Robolectric's ShadowViewAnimator keeps its own
     * displayed index, so TextSwitcher.setText fills a child other than the one it then reports
     * as current; the text is looked for in both children.
     */
    private static boolean shows(TextSwitcher ts, String text) {
        for (int i = 0; i < ts.getChildCount(); i++) if (text.equals(((TextView) ts.getChildAt(i)).getText().toString())) return true;
        return false;
    }

    @Test
    public void bannerNoticesAndEntriesOpenTheirScreens() throws Exception {
        MainActivity main = login();
        // The banner's first child is taken as its ViewPager.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Three pages plus at least one child view mean pages are bound and can be clicked.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3 && banner.getChildCount() > 0);
        // Drops intents left over from login so the next read belongs to the banner.
        shadowOf(app).clearNextStartedActivities();
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The banner opens the advert page in the app's web screen.
        assertEquals(server.url() + "static/page/advert/11.html", web.getStringExtra("WEB_URL"));

        // 公告 0 型在应用内打开
        TextSwitcher notice = main.findViewById(R.id.textswitch);
        // The ticker rotates; waiting until this notice has been set makes the click open it.
        waitFor(() -> shows(notice, "关于12月系统升级的公告"));
        notice.performClick();
        web = shadowOf(app).getNextStartedActivity();
        // The in-app web screen gets a fixed title as well as the notice page.
        assertEquals("公告详情", web.getStringExtra("WEB_TITLE"));
        assertEquals(server.url() + "static/page/notice/21.html", web.getStringExtra("WEB_URL"));

        RecyclerView entries = main.findViewById(R.id.recyclerview);
        Class<?>[] screens = {YouxuanActivity.class, BusinessActivity.class, ShopKeeperActivity.class, ActivityActivity.class};
        // Each tile is scrolled into place first, since only bound rows have a holder; tiles 0 to
        // 3 map to the screens in order.
        for (int i = 0; i < 4; i++) {
            entries.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
            entries.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Reading consumes each intent, so every pass sees only its own click.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void otherNoticesOpenTheBrowser() throws Exception {
        MainActivity main = login();
        TextSwitcher notice = main.findViewById(R.id.textswitch);
        // Waits for the other notice so the click opens that one.
        waitFor(() -> shows(notice, "合作伙伴招募说明（外部链接）"));
        shadowOf(app).clearNextStartedActivities();
        notice.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "static/page/notice/22.html", view.getDataString());
    }

    @Test
    public void pullToRefreshReloadsTheMainView() throws Exception {
        MainActivity main = login();
        View badge = main.findViewById(R.id.iv_message);
        // Waiting for the dot first means the later INVISIBLE comes from the refresh, not from the
        // screen's starting state.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Only the server's data changes; the app learns of it through the refresh.
        for (State.Message m : server.state.messages) m.isRead = 1;
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
    }
}
