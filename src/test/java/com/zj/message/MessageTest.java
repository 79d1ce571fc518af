/*
 * Robolectric tests of the message tab: reminders and system notices, opened from the main screen.
 * openTab() logs in, taps the message button, selects a tab and returns that tab's page from the
 * ViewPager. Tests wait on the list adapter's item count as the server's pages arrive. mMain is
 * set only by openTab(), and messageFragment() reads it, so openTab() must run first. Opening a
 * notice updates the server's unread count, and the tab title shows that count.
 */
package com.zj.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.AppTestBase;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.fragment.MessageFragment;
import com.zj.youxms.R;

import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 16 and 17: work reminders and system notices on the message tab. */
public class MessageTest extends AppTestBase {

    /**
     * Null until openTab() runs.
     */
    private MainActivity mMain;

    /** Logs in and opens the message tab as a user would; returns the page of tab i (0 reminders, 1 notices). */
    private View openTab(int i) throws Exception {
        mMain = login();
        click(mMain, R.id.rl_message);
        View page = messageFragment().getView().findViewById(R.id.viewpager);
        XTabLayout tabs = messageFragment().getView().findViewById(R.id.tablayout);
        tabs.getTabAt(i).select();
        shadowOf(getMainLooper()).idle();
        // The page is taken as the pager's i-th child view.
        return ((android.support.v4.view.ViewPager) page).getChildAt(i);
    }

    private Fragment messageFragment() {
        // Scans every attached fragment and fails the test if no message fragment is attached.
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) return f;
        throw new AssertionError("no message tab");
    }

    private RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    @Test
    public void remindersListAndOpenTheShop() throws Exception {
        View page = openTab(0);
        waitFor(() -> list(page).getAdapter().getItemCount() == 3);
        String shown = texts(page);
        assertTrue(shown, shown.contains("商服开户审核提醒"));
        // Row 1 is the reminder tied to shop 10001; tapping it opens that shop's detail.
        list(page).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10001, next.getIntExtra("shopId", 0));
    }

    @Test
    public void remindersPageByTen() throws Exception {
        // Nine added to the three seeded reminders gives 12: the first page holds 10 and loading
        // more adds the last 2.
        for (int i = 0; i < 9; i++) server.state.addMessage(1001, "S102", "POS提醒" + i, "内容", "");
        View page = openTab(0);
        waitFor(() -> list(page).getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshlayout);
        // autoLoadMore is retried until it returns true.
        waitFor(refresh::autoLoadMore); // 上拉加载（刷新结束后才可以）
        waitFor(() -> list(page).getAdapter().getItemCount() == 12);
    }

    @Test
    public void noticesCountUnreadMarkReadAndOpen() throws Exception {
        View page = openTab(1);
        XTabLayout tabs = messageFragment().getView().findViewById(R.id.tablayout);
        waitFor(() -> list(page).getAdapter().getItemCount() == 3);
        // The tab title carries the unread count, here 2 of the 3 notices.
        assertEquals("系统公告(2)", tabs.getTabAt(1).getText().toString());
        // S200：网页打开，标为已读
        list(page).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("WEB_URL").endsWith("static/page/message/201.html"));
        // The first seeded salesman's unread system count drops to 1 once the notice is marked
        // read.
        waitFor(() -> server.state.unread(server.state.salesmen.get(0), "system") == 1);
        // S201：浏览器打开，返回后重新加载，未读数随之更新
        list(page).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        waitFor(() -> server.state.unread(server.state.salesmen.get(0), "system") == 0);
        // Returning from the browser is what makes the fragment reload; the title then loses its
        // count, since none are unread.
        shadowOf(mMain).receiveResult(browser, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> "系统公告".equals(tabs.getTabAt(1).getText().toString()));
    }
}
