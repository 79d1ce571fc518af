/*
 * Tests of the activities list, one activity's detail screen and the full-screen image viewer. The
 * list comes from the server, grouped under status headers, and rows are read through row, which
 * scrolls the RecyclerView so each holder exists. The detail test previews, sends and downloads
 * the poster, checking the extras each screen gets and that the saved file is announced to the
 * media scanner. The viewer test drags the image far down and expects the screen to close.
 */
package com.zj.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zj.AppTestBase;
import com.zj.common.Constants;
import com.zj.ui.activity.ActivityActivity;
import com.zj.ui.activity.ActivityDetailActivity;
import com.zj.ui.activity.SendImageActivity;
import com.zj.ui.activity.ShowImageActivity;
import com.zj.youxms.R;

import org.junit.Test;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12, 13 and 15: the activities list, an activity's detail and poster, the image viewer. */
public class ActivitiesTest extends AppTestBase {

    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        shadowOf(getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row not laid out; scrolling and
        // idling first makes the holder exist.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listIsSectionedByDatesAndOpensTheDetail() throws Exception {
        login();
        ActivityActivity list = start(ActivityActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Six rows: three headers, each followed by one activity.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        List<String> rows = new ArrayList<>();
        // texts starts with the separator, so item 1 of the split is the row's first visible text.
        for (int i = 0; i < 6; i++) rows.add(texts(row(rv, i)).split(" \\| ")[1]);
        assertEquals("[进行中, 年终冲刺赛, 未开始, 新春开门红, 已结束, 双十一推广季]", rows.toString());
        row(rv, 0).performClick();
        // Tapping a header opens nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        row(rv, 3).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 3 is the activity under the second header; its id travels as a String extra.
        assertEquals("32", detail.getStringExtra("ACTIVITY_ID"));
    }

    @Test
    public void detailShowsTheActivityAndPreviewsDownloadsAndSendsItsPoster() throws Exception {
        login();
        Activity a = start(ActivityDetailActivity.class, new Intent(app, ActivityDetailActivity.class).putExtra("ACTIVITY_ID", "31"));
        waitFor(() -> text(a, R.id.tv_name).equals("年终冲刺赛"));
        assertEquals("活动期间开户数前十名获得奖励。", text(a, R.id.tv_content));
        // Two dates, each a four-digit year, two-digit month and two-digit day, all joined by
        // hyphens.
        assertTrue(text(a, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        // The poster URL the server serves; preview, send and download all use it.
        String poster = server.url() + "static/img/600x900/e8643c.png";

        click(a, R.id.tv_preview);
        Intent show = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(poster, show.getStringExtra("url"));

        click(a, R.id.tv_send);
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(SendImageActivity.class.getName(), send.getComponent().getClassName());
        // The send screen gets a fixed image code together with the poster URL.
        assertEquals(205, send.getIntExtra("IMAGE_CODE", 0));
        assertEquals(poster, send.getStringExtra("IMAGE_URL"));

        click(a, R.id.tv_download);
        // The download finishes off the main thread; the toast marks its end.
        waitFor(() -> "下载完成".equals(toast()));
        // The file name is the URL's last path segment, saved under POSTER_PATH.
        File saved = new File(Constants.POSTER_PATH, "e8643c.png");
        assertTrue(saved.length() > 0);
        // The most recent broadcast must be the media scan for the saved file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), new File(scan.getData().getPath()).getAbsolutePath());
    }

    @Test
    public void viewerShowsThePosterAndClosesWhenDraggedAway() throws Exception {
        Activity v = start(ShowImageActivity.class, new Intent(app, ShowImageActivity.class)
                .putExtra("url", server.url() + "static/img/600x900/e8643c.png"));
        ImageView image = v.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        long t = System.currentTimeMillis();
        // A down, a move, and an up 600 px lower within 100 ms make a fast downward drag.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
        // 400 ms of looper time lets delayed work from the drag run before the finishing check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(v.isFinishing());
    }
}
