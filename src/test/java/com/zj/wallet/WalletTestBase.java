/*
 * Helpers shared by the wallet tests. fromMyself logs in, waits until USER_TYPE matches the
 * salesman's, switches to 我的 and opens one of its rows. find searches a view tree depth first.
 * account seeds a withdrawal account into server state for salesman 1001.
 */
package com.zj.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zj.AppTestBase;
import com.zj.common.Constants;
import com.zj.stub.State;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.fragment.MyselfFragment;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the wallet tests share: reaching a row of 我的, finding a view, adding an account to the stand-in. */
abstract class WalletTestBase extends AppTestBase {

    /**
     * The tab click must have added MyselfFragment. If it is absent, my stays null and
     * findViewById throws. The row is tapped only after it becomes visible.
     */
    protected Activity fromMyself(int row) throws Exception {
        MainActivity main = login();
        // 首页的 mainView 回来才记下 USER_TYPE，业绩页按它分页
        waitFor(() -> PreUtil.getInt(app, Constants.USER_TYPE) == server.state.salesmanByLogin("13800000001").userType);
        click(main, R.id.tv_my);
        View my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyselfFragment) my = f.getView();
        View rowView = my.findViewById(row);
        waitFor(() -> rowView.getVisibility() == View.VISIBLE);
        rowView.performClick();
        shadowOf(getMainLooper()).idle();
        return follow(nextStarted());
    }

    /**
     * Searches depth first, checking a parent before its children, and returns the first match.
     * When text is non-null the match must be a TextView whose text equals it. A matching class
     * that is not a TextView would fail the cast.
     */
    protected static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Each call takes a fresh id from server.state.nextId and adds the account to the end of the
     * list. ftype 0 gets the name 支付宝 and any other value gets 工商银行.
     */
    protected State.Account account(int ftype, String no) {
        State.Account a = new State.Account();
        a.id = server.state.nextId();
        a.salesmanId = 1001;
        a.ftype = ftype;
        a.realName = "张销售";
        a.bankName = ftype == 0 ? "支付宝" : "工商银行";
        a.withdrawalsNo = no;
        server.state.accounts.add(a);
        return a;
    }
}
