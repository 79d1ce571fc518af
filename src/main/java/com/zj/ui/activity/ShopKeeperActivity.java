/*
 * Shows the shop-keeper hub screen with a back toolbar and a title; each of its three entries
 * opens its own activity: SKIntoActivity, SKBusinessActivity or SKInfoAddActivity.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.youxms.R;

public class ShopKeeperActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.act_sk;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: the screen loads no data and only navigates.
        return null;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("YOU掌柜");
    }

    @OnClick({R.id.ll_into, R.id.ll_list, R.id.ll_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_into:
                startActivity(new Intent(mActivity, SKIntoActivity.class));
                break;
            case R.id.ll_list:
                startActivity(new Intent(mActivity, SKBusinessActivity.class));
                break;
            case R.id.ll_info:
                startActivity(new Intent(mActivity, SKInfoAddActivity.class));
                break;
        }
    }
}
