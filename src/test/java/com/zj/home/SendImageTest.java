/*
 * Opens the poster-sending screen the way the activity detail does, with image code 205 and a
 * poster URL served by the test server. After typing an address and clicking send, it checks the
 * mail the server recorded and the toast that appeared.
 */
package com.zj.home;

import android.app.Activity;
import android.content.Intent;

import com.zj.AppTestBase;
import com.zj.stub.State;
import com.zj.ui.activity.SendImageActivity;
import com.zj.youxms.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: e-mailing a poster (IMAGE_CODE 205, as the activity detail sends it). */
public class SendImageTest extends AppTestBase {

    /**
     * Passes the same two extras the activity detail sends. The poster URL comes back as the
     * recorded mail's attachment.
     */
    private Activity open(String poster) {
        return start(SendImageActivity.class, new Intent(app, SendImageActivity.class)
                .putExtra("IMAGE_CODE", 205).putExtra("IMAGE_URL", poster));
    }

    @Test
    public void posterIsMailedToTheAddressTyped() throws Exception {
        login();
        String poster = server.url() + "static/img/600x900/e8643c.png";
        Activity a = open(poster);
        type(a, R.id.et_email, "li.lei@example.com");
        click(a, R.id.tv_send_email);
        waitFor(() -> "已发送，请注意查收".equals(toast()));
        State.Mail m = server.state.mails.get(0);
        assertEquals("li.lei@example.com", m.to);
        assertEquals(poster, m.attachment);
        assertTrue(m.what.contains("ftype 20"));
    }

    @Test
    public void emptyOrMalformedAddressSendsNothing() throws Exception {
        login();
        Activity a = open(server.url() + "static/img/600x900/e8643c.png");
        // This click comes before anything is typed. The single toast counted below shows that it
        // produced no message of its own.
        click(a, R.id.tv_send_email);
        type(a, R.id.et_email, "li.lei@example");
        click(a, R.id.tv_send_email);
        waitFor(() -> toast() != null);
        // 空地址时按钮不可用，什么也没发：只有格式错误这一条提示
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("邮箱格式不正确", toast());
        // No mail was recorded for either click.
        assertTrue(server.state.mails.isEmpty());
    }
}
