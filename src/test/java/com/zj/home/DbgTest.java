package com.zj.home;

import android.widget.TextSwitcher;
import android.widget.TextView;
import com.zj.AppTestBase;
import com.zj.ui.activity.MainActivity;
import com.zj.youxms.R;
import org.junit.Test;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class DbgTest extends AppTestBase {
    @Test
    public void dbg() throws Exception {
        MainActivity main = login();
        TextSwitcher notice = main.findViewById(R.id.textswitch);
        android.support.v4.app.Fragment f = main.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 16; i++) {
            shadowOf(getMainLooper()).idle();
            System.out.println("DBG " + i + " " + ((TextView) notice.getCurrentView()).getText() + " hint=" + f.getUserVisibleHint() + " " + f);
            Thread.sleep(500);
        }
    }
}
