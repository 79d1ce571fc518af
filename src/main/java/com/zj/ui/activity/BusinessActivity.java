/*
 * Menu screen with three entries, each starting its own screen: branch account opening, the user's
 * business list and message notices. It has no presenter and does no loading, so its only work is
 * setting the toolbar and routing clicks.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.youxms.R;

public class BusinessActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.act_you_business;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.you_xuan_title));
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns null because this screen only navigates and has no data to request.
        return null;
    }


    @OnClick({R.id.ll_youxuan_register, R.id.ll_youxuan_business_list, R.id.ll_youxuan_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //网点开户
            case R.id.ll_youxuan_register:
                startActivity(new Intent(this, BusinessRegisterActivity.class));
                break;
            //我的业务
            case R.id.ll_youxuan_business_list:
                startActivity(new Intent(this, BusinessListActivity.class));
                break;
            case R.id.ll_youxuan_message:
                // 消息通知
                startActivity(new Intent(this, BusinessInfoListActivity.class));
                break;
            // Only the three bound ids reach this handler, so other ids are ignored.
            default:
                break;
        }
    }
}
