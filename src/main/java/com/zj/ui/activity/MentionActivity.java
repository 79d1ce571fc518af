/*
 * Shows the wallet balance available for withdrawal and the account to withdraw to, and submits
 * the withdrawal. On start it requests the wallet figures and the account list, and the first
 * Alipay account, else the first bank account, becomes the default. The user can pick another
 * account through MentionAccountActivity, whose result updates mAccId, the icon and the label. The
 * confirm button is selected only when totalFee is positive, and a successful withdrawal reloads
 * the wallet figures.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zj.base.BaseActivity;
import com.zj.model.bean.AccountBean;
import com.zj.model.bean.AccountItemBean;
import com.zj.model.bean.WalletBean;
import com.zj.presenter.MentionPresenter;
import com.zj.presenter.contract.MentionContract;
import com.zj.ui.dialog.CommonDialog;
import com.zj.utils.NumUtil;
import com.zj.youxms.R;

import java.util.List;

public class MentionActivity extends BaseActivity<MentionPresenter> implements MentionContract.View{

    @BindView(R.id.tv_mention_account)
    TextView mTvAccount;
    @BindView(R.id.tv_mention)
    TextView mTvMoney;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.iv_ligo)
    ImageView mIvLogo;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_mentionmax)
    TextView mTvMax;

    @Override protected int getLayoutId() {
        return R.layout.act_mention;
    }
    @Override protected MentionPresenter initPresenter() {
        return new MentionPresenter(this);
    }

    @Override protected void autoRequest() {
        mPresenter.getMention();
        mPresenter.getAccountList();
    }

    @Override protected void initView() {
        setTitle("提现");
        setBackToolBar();
    }

    @OnClick({R.id.btn_confirm, R.id.tv_mention_account, R.id.tv_mentionmax})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Selection acts as the enabled state: taps do nothing unless getMentionSuccess
                // saw a positive total. The two fee strings are sent exactly as the wallet result
                // gave them.
                if (mBtnConfirm.isSelected()) {
                    mPresenter.mention(mExtractFeeA, mAccId, mExtractFeeB);
                }
                break;
            case R.id.tv_mention_account:
                Intent intent = new Intent(mActivity, MentionAccountActivity.class);
                startActivityForResult(intent, 1012);
                break;
            case R.id.tv_mentionmax:
                showDialog("订单分润最低提现额度为10.00元；手续费收入最低提现额度为10.00元");
                break;
            default:
        }
    }

    private void showDialog(String content) {
        CommonDialog.newInstance(content, null, "我知道了").show(getSupportFragmentManager(), "CommonDialog");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1012 and 1013 pair with the result MentionAccountActivity sets. An id below 0, which
        // that screen sends when back is pressed with no usable account, hides the icon and
        // restores the prompt text.
        if (requestCode == 1012 && resultCode == 1013) {
            mAccId = data.getIntExtra("ACC_ID", -1);
            if (mAccId < 0) {
                mIvLogo.setVisibility(View.GONE);
                mTvAccount.setText(getString(R.string.select_mention_account));
                return;
            }
            // Defaults to true when the extra is absent, which shows the Alipay icon. Bank
            // accounts load ACC_LOGO with Glide, and the icon is hidden when that URL is empty.
            boolean isAliPay = data.getBooleanExtra("ACC_IS_ALI", true);
            if (isAliPay) {
                mIvLogo.setVisibility(View.VISIBLE);
                mIvLogo.setImageResource(R.drawable.alipay);
            }else {
                String url = data.getStringExtra("ACC_LOGO");
                if (TextUtils.isEmpty(url)) {
                    mIvLogo.setVisibility(View.GONE);
                }else{
                    Glide.with(mActivity).load(url).into(mIvLogo);
                    mIvLogo.setVisibility(View.VISIBLE);
                }
            }

            String info = data.getStringExtra("ACC_INFO");
            mTvAccount.setText(info);
        }
    }

    @Override public void getMentionSuccess(WalletBean bean) {
        if (bean != null) {
            mExtractFeeA = bean.aFee;
            mExtractFeeB = bean.bFee;
            mTvMax.setText(String.format(getString(R.string.holder_mention), bean.totalFee));
            mTvDetail.setText(String.format(getString(R.string.holder_mention_detail), bean.aFee, bean.bFee));
            mTvMoney.setText(String.format(getString(R.string.holder_rmb), bean.totalFee));
            // Example: totalFee "12.50" gives 12.5, which selects the button, while "0.00" leaves
            // it unselected.
            double money = NumUtil.string2Double(bean.totalFee);
            mBtnConfirm.setSelected(money > 0);
        }
    }

    /**
     * Kept from the last wallet result and passed to mention on either side of the account id.
     */
    private String mExtractFeeA;
    private String mExtractFeeB;

    /**
     * Set from the default account or from the one chosen on the list screen; a value below 0
     * means none was chosen.
     */
    private int mAccId;

    @Override public void getAccountListSuccess(AccountBean bean) {
        if (bean != null) {
            List<AccountItemBean> aliAccList = bean.alipayList;
            // Alipay is preferred: when any Alipay account exists, the method returns before
            // looking at the bank list. When both lists are empty or null, the label, icon and
            // mAccId stay as they were.
            if (aliAccList != null && aliAccList.size() > 0) {
                AccountItemBean item = aliAccList.get(0);
                mTvAccount.setText(item.bankName + " (" + item.withdrawalsNo + ")");
                mAccId = item.id;
                mIvLogo.setImageResource(R.drawable.alipay);
                mIvLogo.setVisibility(View.VISIBLE);
                return;
            }
            List<AccountItemBean> bankAccList = bean.bankList;
            if (bankAccList != null && bankAccList.size() > 0) {
                AccountItemBean item = bankAccList.get(0);
                mTvAccount.setText(item.bankName + " (" + item.withdrawalsNo + ")");
                Glide.with(mActivity).load(item.iconUrl).into(mIvLogo);
                mIvLogo.setVisibility(View.VISIBLE);
                mAccId = item.id;
            }
        }
    }

    /**
     * Reloads the wallet so the figures and the confirm button's state match the balance after the
     * withdrawal.
     */
    @Override public void mentionSuccess() {
        mPresenter.getMention();
    }
}
