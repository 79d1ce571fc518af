/*
 * A navigation menu whose three rows each start a different activity with no extras. It has no
 * presenter of its own.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.youxms.R;

public class YouxuanActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.act_youxuan;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        // The title is a literal string, not a string resource.
        setTitle("YOU选");
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created, because the screen only navigates.
        return null;
    }


    @OnClick({R.id.ll_youxuan, R.id.ll_server, R.id.ll_info})
    public void onClick(View view) {
        // Only the three ids in @OnClick reach this method, so the switch needs no default case.
        switch (view.getId()){
            case R.id.ll_youxuan:
                Intent intentYouxuan = new Intent(this,YouRegisterActivity.class);
                startActivity(intentYouxuan);
                break;
            case R.id.ll_server:
                Intent intentServer = new Intent(this,YouBusinessActivity.class);
                startActivity(intentServer);
                break;
            case R.id.ll_info:
                Intent intentInfo = new Intent(this,YouInfoAddActivity.class);
                startActivity(intentInfo);
                break;
        }
    }
}
