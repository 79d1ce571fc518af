/*
 * Drives the two merchant list screens against the server state set up by the base class. One is
 * the list of merchants waiting for documents, which is searched by keyword and opened into the
 * auth-type screen. The other is the salesman's own merchants, narrowed through FilterActivity and
 * opened into the detail screen. Each test logs in, starts a screen and then polls its rows with
 * waitFor, because the answers arrive on later looper turns. The filter helper carries the request
 * to FilterActivity and its result back by hand through the activity shadows, and shown lays a
 * list out so its rows exist before their text is read.
 */
package com.zj.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zj.AppTestBase;
import com.zj.stub.State;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.BusinessInfoListActivity;
import com.zj.ui.activity.BusinessListActivity;
import com.zj.ui.activity.FilterActivity;
import com.zj.ui.activity.SftAuthTypeActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33 and 34: merchants waiting for documents; my merchants with the filter. */
public class MerchantListsTest extends AppTestBase {

    @Test
    public void waitingListSearchesAndOpensTheAuthType() throws Exception {
        login();
        BusinessInfoListActivity a = start(BusinessInfoListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_message);
        // The list fills on a later looper turn, so polling is needed before any row text can be
        // checked.
        waitFor(() -> shown(rv).contains("鲜果坊"));
        // 福满楼 is absent here before any search, so the search for 福满 below must remove rows rather
        // than add them.
        assertTrue(shown(rv).contains("13900000022") && !shown(rv).contains("福满楼"));
        search(a, "福满");
        waitFor(() -> !shown(rv).contains("鲜果坊"));
        search(a, "果坊");
        waitFor(() -> shown(rv).contains("鲜果坊"));
        // After searching 果坊, the first laid-out child is the 鲜果坊 row.
        rv.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(SftAuthTypeActivity.class.getName(), next.getComponent().getClassName());
        // This screen passes the store as the string STORE_ID, while the detail screen below takes
        // an int shopId.
        assertEquals("10002", next.getStringExtra("STORE_ID"));
        assertEquals("13900000022", next.getStringExtra("PHONE"));
    }

    @Test
    public void myMerchantsFilteredByStatusOpenTheDetail() throws Exception {
        login();
        BusinessListActivity list = start(BusinessListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_member);
        waitFor(() -> shown(rv).contains("街角便利店"));
        assertTrue(shown(rv).contains("福满楼川菜馆") && shown(rv).contains("鲜果坊"));
        filter(list, "审核通过");
        waitFor(() -> !shown(rv).contains("鲜果坊"));
        // Counting the adapter, not just the laid-out text, proves 审核通过 leaves exactly one
        // merchant and does not merely push the rest off screen.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(shown(rv).contains("福满楼川菜馆"));
        rv.getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10001, next.getIntExtra("shopId", 0));
    }

    @Test
    public void filterByExpiryKeeperAndEntryTime() throws Exception {
        login();
        // A keeper entry for shop 10002 stamped with the current time gives the keeper and
        // entry-time chips something to match.
        Map<String, Object> keeper = new HashMap<>();
        keeper.put("shopId", 10002);
        keeper.put("salesmanId", 1001);
        keeper.put("auditStatus", 4);
        keeper.put(State.ADDED_AT, System.currentTimeMillis());
        server.state.keepers.add(keeper);
        BusinessListActivity list = start(BusinessListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_member);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // Each pair is a chip label and the one merchant that must remain after that chip alone is
        // applied.
        String[][] cases = {{"已过期", "街角便利店"}, {"30天到期", "福满楼川菜馆"}, {"近7天", "街角便利店"}, {"审核中", "街角便利店"}, {"营销版", "福满楼川菜馆"}, {"已开通", "鲜果坊"}};
        for (String[] c : cases) {
            filter(list, c[0]);
            // c is a fresh loop variable on each pass, so the lambda may capture it.
            waitFor(() -> rv.getAdapter().getItemCount() == 1 && shown(rv).contains(c[1]));
        }
    }

    @Test
    public void bothListsPageByTen() throws Exception {
        login();
        // Ten more merchants for salesman 1001, with phones 13900000100 to 13900000109 and entry
        // times one second apart so their order is fixed.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("shopId", 20000 + i);
            m.put("salesmanId", 1001);
            m.put("loginPhone", "1390000010" + i);
            m.put("shopStatus", 10);
            m.put(State.ADDED_AT, System.currentTimeMillis() - i * 1000L);
            server.state.merchants.add(m);
        }
        BusinessInfoListActivity waiting = start(BusinessInfoListActivity.class);
        BusinessListActivity mine = start(BusinessListActivity.class);
        // Per list: its RecyclerView, its refresh layout and the row count expected once a second
        // page has loaded (11 and 13), since the first page stops at ten.
        int[][] lists = {{R.id.rv_message, R.id.refresh, 11}, {R.id.rv_member, R.id.refresh, 13}};
        Activity[] screens = {waiting, mine};
        for (int i = 0; i < 2; i++) {
            RecyclerView rv = screens[i].findViewById(lists[i][0]);
            waitFor(() -> rv.getAdapter().getItemCount() == 10);
            // autoLoadMore returns false while the layout cannot start loading, so the call is
            // retried until it is accepted.
            waitFor(((SmartRefreshLayout) screens[i].findViewById(lists[i][1]))::autoLoadMore);
            // The total is copied to a local because the lambda cannot capture the loop index i.
            int total = lists[i][2];
            waitFor(() -> rv.getAdapter().getItemCount() == total);
        }
    }

    /** Opens the filter from the list, taps the chips as a user, confirms and hands the result back. */
    private void filter(BusinessListActivity list, String... chips) {
        // tv_next on the list opens the filter for a result.
        click(list, R.id.tv_next);
        ShadowActivity.IntentForResult req = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, req.intent.getIntExtra("FILTER_TYPE", 0));
        // FilterActivity is started from the very intent the list asked for, so it sees the same
        // extras.
        FilterActivity f = start(FilterActivity.class, req.intent);
        RecyclerView grid = f.findViewById(R.id.recyclerview);
        for (String chip : chips) {
            // Without measure and layout the grid has no child views; the 5000-pixel height lets
            // every chip be laid out.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 5000);
            for (int i = 0; i < grid.getChildCount(); i++) {
                // A child is tapped only when its collected text equals the label after the " | "
                // separator, so chips whose labels merely contain it are left alone.
                if (texts(grid.getChildAt(i)).equals(" | " + chip)) grid.getChildAt(i).performClick();
            }
            // Running the looper lets each tap take effect before the grid is laid out again for
            // the next chip.
            shadowOf(getMainLooper()).idle();
        }
        click(f, R.id.button);
        assertTrue(f.isFinishing());
        // The list only sees the chosen filter once FilterActivity's result code and intent are
        // delivered to it here.
        shadowOf(list).receiveResult(req.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    private void search(Activity a, String key) {
        SearchView sv = a.findViewById(R.id.iv_search);
        sv.setQuery(key, false); // 输入即查询；再提交会多发一次，两次回答的先后不定
        // Running the looper lets the query callback fire before the caller starts polling.
        shadowOf(getMainLooper()).idle();
    }

    /** The list's rows as laid out on screen. */
    private static String shown(RecyclerView rv) {
        // A zero spec is UNSPECIFIED; the 1080×1920 layout creates views only for rows that fit on
        // one screen, so text further down is not included.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return texts(rv);
    }
}
