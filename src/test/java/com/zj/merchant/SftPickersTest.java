/*
 * Checks two pickers used by the Sft steps on their own: ShopAddressActivity's region wheels and
 * its detail-address length rule, and BindBranchBankActivity, which needs a bank before it is
 * reached and searches the branches it lists. It reuses the static page, pick, row and showing
 * helpers of SftStepsTest.
 */
package com.zj.merchant;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zj.AppTestBase;
import com.zj.ui.activity.BindBranchBankActivity;
import com.zj.ui.activity.ShopAddressActivity;
import com.zj.ui.activity.SftAuthActivity;
import com.zj.ui.fragment.SftAccoutInfoFragment;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import org.junit.Test;

import static com.zj.merchant.SftStepsTest.page;
import static com.zj.merchant.SftStepsTest.pick;
import static com.zj.merchant.SftStepsTest.row;
import static com.zj.merchant.SftStepsTest.showing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the pickers (jobs 41, 42) that the Sft steps rest on. */
public class SftPickersTest extends AppTestBase {

    @Test
    public void mapPickerWantsFiveToFortyCharactersAndKeepsTheAreaCode() throws Exception {
        ShopAddressActivity m = start(ShopAddressActivity.class);
        // The tap is repeated on each poll until a dialog with wheels is showing.
        waitFor(() -> {
            m.findViewById(R.id.ll_select_address).performClick();
            return showing() != null;
        });
        // Wheels 0, 1, 0 give 浙江省,宁波市,海曙区, and area code 330203 is saved under cityCode in
        // preferences.
        pick(0, 1, 0);
        type(m, R.id.et_detail_address, "中山路");
        click(m, R.id.tv_next);
        // 中山路 has three characters, under the minimum of five, so it is refused; 中山东路88号 has seven
        // and passes.
        assertEquals("详细地址要求5-40个字", toast());
        type(m, R.id.et_detail_address, "中山东路88号");
        click(m, R.id.tv_next);
        waitFor(m::isFinishing);
        Intent back = shadowOf(m).getResultIntent();
        // Result code 100 carries the region joined by commas and the detail address separately.
        assertEquals(100, shadowOf(m).getResultCode());
        assertEquals("浙江省,宁波市,海曙区", back.getStringExtra("address"));
        assertEquals("中山东路88号", back.getStringExtra("detailaddress"));
        assertEquals(330203, PreUtil.getInt(m, "cityCode"));
    }

    @Test
    public void branchPickerNeedsABankAndSearchesItsBranches() throws Exception {
        login();
        SftAuthActivity a = start(SftAuthActivity.class, new Intent(app, SftAuthActivity.class).putExtra("SFT_AUTH_TYPE", 2));
        page(a, SftAccoutInfoFragment.class).findViewById(R.id.tv_bankbranch).performClick();
        // With no bank chosen on the account page, tapping the branch only shows a toast and opens
        // nothing.
        assertEquals("请先选择开户行", toast());

        BindBranchBankActivity b = start(BindBranchBankActivity.class, new Intent(app, BindBranchBankActivity.class)
                .putExtra("bankCode", "102100099996").putExtra("cityCode", "3310").putExtra("bankName", "工商银行"));
        RecyclerView list = b.findViewById(R.id.rc_branch_bank);
        // Bank 102100099996 in city 3310 lists two branches; the keyword 滨江 leaves one.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        type(b, R.id.et_content, "滨江");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        row(list, 0).performClick();
        // Tapping a branch finishes the picker with result code 202 and the chosen branchBankId.
        assertEquals(202, shadowOf(b).getResultCode());
        assertEquals("102331000045", shadowOf(b).getResultIntent().getStringExtra("branchBankId"));
    }
}
