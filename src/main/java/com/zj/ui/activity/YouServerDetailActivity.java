/*
 * Shows one shop's service details, loaded through the presenter using the shopId extra. It offers
 * three actions: opening the status screen, editing the note, and dialling the service phone. The
 * status row, note row and call icon stay disabled until getDetailSuccess delivers data. That call
 * also stores the attestation id, phone, status and remark the actions use. Returning from the
 * note screen with result code 10 reloads the details.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.AgainShopDataBean;
import com.zj.presenter.YouServerDetailPresenter;
import com.zj.presenter.contract.YouServerDetailContract;
import com.zj.youxms.R;

/**
 * @describe: 精选服务
 */


public class YouServerDetailActivity extends BaseActivity<YouServerDetailPresenter> implements YouServerDetailContract.View {

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_servertype)
    TextView mTvServerType;
    @BindView(R.id.tv_trade_name)
    TextView mTvTradeName;
    @BindView(R.id.tv_shop_status)
    TextView mTvShopStatus;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_create_time)
    TextView mTvTime;
    @BindView(R.id.ll_shop_status)
    LinearLayout mLlShopStatus;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    /**
     * Stays -1 until details load. The values 0, 20 and 30 choose the status colour, and 10 stops
     * the status screen from opening.
     */
    private int mAuditStatus = -1;
    private String mLoginPhone;
    private int mShopId;
    private String mRemark;
    private int mAttentionId;

    @Override
    protected YouServerDetailPresenter initPresenter() {
        return new YouServerDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_serverdetail;
    }

    private void initData() {
        mLlShopStatus.setEnabled(false);
        mLlNote.setEnabled(false);
        mIvCall.setEnabled(false);
        // A missing extra gives 0. The request is still sent with 0, and the note action then
        // refuses to open.
        mShopId = getIntent().getIntExtra("shopId", 0);
        mPresenter.getDetail(mShopId);
    }

    @Override
    public void getDetailSuccess(AgainShopDataBean youDetailBean) {
        // A null bean leaves the three action views disabled, so none of the actions can start.
        if (youDetailBean != null) {
            mAttentionId=youDetailBean.attestationId;
            mLlShopStatus.setEnabled(true);
            mLlNote.setEnabled(true);
            mIvCall.setEnabled(true);
            mTvShopName.setText(youDetailBean.shopName);
            mTvTradeName.setText(youDetailBean.serverProj);
            mLoginPhone = youDetailBean.serverPhone;
            mTvTime.setText(youDetailBean.createTime);
            mAuditStatus = youDetailBean.shopStatus;
            String address = youDetailBean.address;
            mRemark = youDetailBean.remark;
            String addr = "";
            if (!TextUtils.isEmpty(address) && address.contains(",")) {
                addr = address.replaceAll(",", "");
            }
            if (youDetailBean.mapAddress != null) {
                addr = addr + youDetailBean.mapAddress;
            }
            mTvShopAddress.setText(addr);
            mTvNote.setText(youDetailBean.remark);
            // Status colour: 30 or 0 gives orange and 20 gives red. Every other value gives green
            // and also removes all compound drawables from the status text. The label itself
            // always comes from shopStatusStr.
            if (mAuditStatus == 30 || mAuditStatus == 0) {
                mTvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.orange_ff7a38));
            } else if (mAuditStatus == 20) {
                mTvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.red_ff53));
            } else {
                mTvShopStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvShopStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.green_1cca69));
            }
            mTvServerType.setText(youDetailBean.shopTypeStr);
            mTvShopStatus.setText(youDetailBean.shopStatusStr);
        }

    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.business_detail));
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the note screen is started with request code 100, so only a note result of 10
        // triggers a reload. The status screen uses 1010 and is not handled here.
        if (requestCode == 100 && resultCode == 10) {
            mPresenter.getDetail(mShopId);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_shop_status, R.id.ll_note, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_status:
                // With status 10 the row does nothing. Otherwise the attestation id and shop id go
                // along so the status screen can act on this shop.
                if (mAuditStatus != 10) {
                    Intent intent = new Intent(this, UnlimitedConductActivity.class);
                    intent.putExtra("ACT_TYPE", "ACT_YOUXUAN");
                    intent.putExtra("ATTENTION_ID", mAttentionId);
                    intent.putExtra("shopId", mShopId);
                    startActivityForResult(intent, 1010);
                }

                break;

            case R.id.ll_note:
                // An id of 0 means the shopId extra was missing, and the note screen is refused
                // with a message.
                if (mShopId != 0) {
                    Intent intent = new Intent(this, NoteActivity.class);
                    intent.putExtra("shopId", mShopId);
                    intent.putExtra("FROM_YOU", true);//表示从优选商家跳过来的
                    intent.putExtra("note", mRemark);
                    startActivityForResult(intent, 100);
                } else {
                    showMsg("店铺Id不能为空");
                }
                break;

            case R.id.iv_call:
                // ACTION_DIAL opens the dialler with the number filled in but does not place the
                // call. The icon is only enabled once mLoginPhone has been set from the details.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mLoginPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
