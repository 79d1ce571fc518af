/*
 * Shows the user's goods balance. initView asks the presenter for the data, and the presenter's
 * callback, showGoodsMoney, writes goodsBalanceMoney into the text view. The account-title text
 * opens an explanatory dialog, and the detail text opens GoodsMoneyDetailActivity. initView relies
 * on mPresenter already holding the presenter from initPresenter.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.MyGoodsBean;
import com.zj.presenter.GoodsMoneyPresenter;
import com.zj.presenter.contract.GoodsMoneyContract;
import com.zj.ui.dialog.CommonDialog;
import com.zj.youxms.R;

public class GoodsMoneyActivity extends BaseActivity<GoodsMoneyPresenter> implements GoodsMoneyContract.View {

    @BindView(R.id.tv_goods_money)
    TextView mTvGoodsMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_money;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("我的货款");
        // The balance text stays at its layout value until showGoodsMoney is called back.
        mPresenter.goodsMoney();
    }

    @OnClick({R.id.tv_detail, R.id.tv_account_title})
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog gets null as its second argument and "确定" as its third.
            case R.id.tv_account_title: //货款说明
                CommonDialog.newInstance("该货款用于为商户开通软件版本，充值及续费请联系客服处理", null, "确定").show(getSupportFragmentManager(), "");
                break;

            case R.id.tv_detail: //明细
                startActivity(new Intent(mActivity, GoodsMoneyDetailActivity.class));
                break;
        }
    }

    @Override
    protected GoodsMoneyPresenter initPresenter() {
        return new GoodsMoneyPresenter(this);
    }

    @Override
    public void showGoodsMoney(MyGoodsBean bean) {
        mTvGoodsMoney.setText(bean.goodsBalanceMoney);
    }
}
