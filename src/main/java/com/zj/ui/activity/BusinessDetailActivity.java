/*
 * Shows one shop's details and a month-by-month revenue chart, and sends taps on its rows to
 * follow-up screens. initView sets up the month selector first, then the two-page chart pager,
 * then asks BusinessDetailPresenter for the shop details and the current month's chart. The
 * presenter answers through setData and setChartData. setData fills the text views, caches the
 * status, version, phone and sub id values, and enables the rows whose handlers in onViewClicked
 * read those values. The viewed month and year are kept as indexes into the months and years
 * arrays. The previous and next arrows move them and pass them with mShopId to getChartData;
 * setChartData pads short results to seven points and posts them on RxBus as a ChartEvent.
 */
package com.zj.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zj.base.BaseActivity;
import com.zj.base.BaseBean;
import com.zj.common.Constants;
import com.zj.model.bean.BusinessDetailBean;
import com.zj.model.bean.ChartBean;
import com.zj.model.event.ChartEvent;
import com.zj.presenter.BusinessDetailPresenter;
import com.zj.presenter.contract.BusinessDetailContract;
import com.zj.ui.fragment.MoneyChartFragment;
import com.zj.ui.fragment.MoneyCountFragment;
import com.zj.utils.PreUtil;
import com.zj.utils.RxBus;
import com.zj.utils.TimeUtil;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the View side of BusinessDetailContract; mPresenter comes from initPresenter and serves
 * both the detail and the chart requests.
 */
public class BusinessDetailActivity extends BaseActivity<BusinessDetailPresenter> implements BusinessDetailContract.View {
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_trade_name)
    TextView mTvTradeName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_shop_status)
    TextView mTvShopStatus;
    @BindView(R.id.tv_shop_version)
    TextView mTvShopVersion;
    @BindView(R.id.tv_audit_status)
    TextView mTvAuditStatus;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.ll_shop_status)
    LinearLayout mLlShopStatus;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;
    @BindView(R.id.ll_You_Pos)
    LinearLayout mllYouPos;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.table_chart)
    XTabLayout mTableChart;
    @BindView(R.id.vp_chart)
    ViewPager mVpChart;
    @BindView(R.id.tv_show_time)
    TextView mTvShowTime;
    @BindView(R.id.iv_previous)
    ImageView mIvPrevious;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.ll_up_version)
    LinearLayout mLlUpVersion;
    /**
     * Shop id from the launching intent's shopId extra, 0 when absent; it goes with every
     * presenter request and is forwarded to the note, status, upgrade and scan screens.
     */
    private int mShopId;

    /**
     * Last list handed to setChartData, possibly extended with zero entries before it is posted.
     */
    private List<ChartBean.ItemsBean> mChartBean;
    /**
     * Maps a month index from 0 to 11 to its month number, so index 2 reads as 3.
     */
    int[] months = {1, 2, 3, 4, 5, 6, 7, 8,9,10,11,12};
    /**
     * Filled by initSelectTime with consecutive years from 2016 up to the current year; its last
     * index is the upper bound for the next arrow.
     */
    int[] years;
    /**
     * Today's month number, 1 to 12, set once; the viewed month lives in mCurrentMonthIndex
     * instead, and this value only stops the next arrow at the present month.
     */
    private int mCurrentMonth;
    private int mCurrentYear;
    /**
     * Indexes of the viewed month and year into months and years; the arrow handlers undo any step
     * that would leave either array.
     */
    private int mCurrentMonthIndex;
    private int mCurrentYearIndex;
    private String mNote;
    /**
     * Shop status code from setData; it picks the status color, which rows open screens and
     * whether the upgrade row acts.
     */
    private int mShopStatus;
    private int mShopVersionId;
    private String mShopVersionEndTime;
    private int mVersionMini;
    private String mBusinessName;
    /**
     * Audit status from setData; a value of 4 sends the pos row to the detail screen instead of
     * the entry screen.
     */
    private int mAuditStatus;
    private String mLoginPhone;
    private String mSubId;
    private int mIsExperienceOfDinnerVersion;

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.business_detail));
        // initSelectTime must run before initData, because the chart request there reads
        // mCurrentMonth and mCurrentYear, and padDateStr later indexes years with
        // mCurrentYearIndex.
        initSelectTime();
        showAdapter();
        initData();
    }

    private void initData() {
        // The four rows stay disabled until setData receives a non-null shop, so their handlers
        // never read status or phone values that are still unset.
        mLlShopStatus.setEnabled(false);
        mLlNote.setEnabled(false);
        mllYouPos.setEnabled(false);
        mIvCall.setEnabled(false);
        mShopId = getIntent().getIntExtra("shopId", 0);
        mPresenter.getData(mShopId);
        // Loads the present month, which matches the label set in initSelectTime.
        mPresenter.getChartData(mCurrentMonth,mCurrentYear,mShopId);
    }

    private void initSelectTime() {
        String time = TimeUtil.dateString4(System.currentTimeMillis());
        mTvShowTime.setText(time);
        // The next arrow starts gray because the selector opens on the present month, the latest
        // one allowed.
        mIvNext.setImageResource(R.drawable.you_huise);
        mCurrentYear = TimeUtil.getTimeStr(1);
        mCurrentMonth = TimeUtil.getTimeStr(2);
        // One entry per year from 2016 through the current year, so the length is mCurrentYear -
        // 2015 and the last index, mCurrentYear - 2016, is the starting mCurrentYearIndex.
        years = new int[mCurrentYear - 2015];
        for (int i = 0; i < years.length; i++) {
            years[i] = 2016 + i;
        }
        mCurrentMonthIndex = mCurrentMonth - 1;
        mCurrentYearIndex = mCurrentYear - 2016;
    }

    private void showAdapter() {
        List<String> titles = new ArrayList<>();
        titles.add("营收金额");
        titles.add("交易笔数");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MoneyChartFragment());
        fragments.add(new MoneyCountFragment());
        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mVpChart.setAdapter(pagerAdapter);
        // A limit of 2 keeps both chart fragments created while the other tab is shown.
        mVpChart.setOffscreenPageLimit(2);
        mTableChart.setxTabDisplayNum(2);
        mTableChart.setupWithViewPager(mVpChart);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_business_detail;
    }

    @Override
    protected BusinessDetailPresenter initPresenter() {
        return new BusinessDetailPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shop details are reloaded only when the note screen (request 100) returns 10 or the
        // upgrade screen (request 11) returns 110; other results, including request 1008, leave
        // the screen as it is.
        if (requestCode == 100 && resultCode == 10) {
            mPresenter.getData(mShopId);
        } else if (requestCode == 11 && resultCode == 110) {
            mPresenter.getData(mShopId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_shop_status, R.id.ll_note, R.id.iv_call, R.id.iv_previous, R.id.iv_next, R.id.ll_You_Pos, R.id.ll_up_version,R.id.tv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_status:
                // Only status codes 10, 11 and 20 open the status screen; taps under any other
                // code do nothing.
                if (mShopStatus == 10 || mShopStatus == 20
                        || mShopStatus == 11) {
                    Intent intent = new Intent(this, UnlimitedConductActivity.class);
                    intent.putExtra("shopId", mShopId);
                    intent.putExtra("ACT_TYPE", "ACT_YOU_BUSINESS");
                    intent.putExtra("PHONE", mLoginPhone);
                    startActivity(intent);
                }
                break;
            case R.id.ll_note:
                // The note screen needs a shop id, so a missing extra (0) shows a message instead.
                if (mShopId != 0) {
                    Intent intent = new Intent(this, NoteActivity.class);
                    intent.putExtra("shopId", mShopId);
                    intent.putExtra("note", mNote);
                    startActivityForResult(intent, 100);
                }else {
                    showMsg("店铺Id不能为空");
                }
                break;
            case R.id.iv_call:
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call, so no call permission is requested.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mLoginPhone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_previous:
                int previousYearIndex, previousMonthIndex;
                // Going back from month index 0 steps to month index 11 of the previous year. With
                // no previous year, the index is restored, the arrow grays out and nothing loads.
                // Reaching year index 0 grays the arrow but still loads, so index 0 of year index
                // 1 moves to index 11 of year index 0.
                if (mCurrentMonthIndex == 0) {
                    previousYearIndex = mCurrentYearIndex - 1;
                    mCurrentYearIndex = previousYearIndex;
                    if (mCurrentYearIndex < 0) {
                        mIvPrevious.setImageResource(R.drawable.zuo_huise);
                        mCurrentYearIndex += 1;
                        return;
                    } else if (mCurrentYearIndex == 0) {
                        mIvPrevious.setImageResource(R.drawable.zuo_huise);
                    }
                    previousMonthIndex = 11;
                    mCurrentMonthIndex = previousMonthIndex;
                } else {
                    previousMonthIndex = mCurrentMonthIndex - 1;
                    mCurrentMonthIndex = previousMonthIndex;
                    // A step back within a year always leaves a later month to return to, so the
                    // next arrow turns red.
                    mIvNext.setImageResource(R.drawable.you_hongse);
                }
                // The local variables are reused here to hold the month number and year value
                // looked up from the indexes.
                previousMonthIndex = months[mCurrentMonthIndex];
                previousYearIndex = years[mCurrentYearIndex];
                mTvShowTime.setText(previousYearIndex + "年" + previousMonthIndex+"月");

                mPresenter.getChartData(previousMonthIndex,previousYearIndex,mShopId);
                break;
            case R.id.iv_next:
                int nextYearIndex, nextMonthIndex;
                // Moving past month index 11 opens month index 0 of the next year; beyond the last
                // year the step is undone and nothing loads, and landing on the last year grays
                // the arrow.
                if (mCurrentMonthIndex == 11) {
                    nextYearIndex = mCurrentYearIndex + 1;
                    mCurrentYearIndex = nextYearIndex;
                    if (mCurrentYearIndex > years.length - 1) {
                        mIvNext.setImageResource(R.drawable.you_huise);
                        mCurrentYearIndex -= 1;
                        return;
                    } else if (mCurrentYearIndex == years.length - 1) {
                        mIvNext.setImageResource(R.drawable.you_huise);
                    }
                    nextMonthIndex = 0;
                    mCurrentMonthIndex = nextMonthIndex;
                } else {
                    nextMonthIndex = mCurrentMonthIndex + 1;
                    mCurrentMonthIndex = nextMonthIndex;
                    // Within the last year no month after today's is allowed. With today in month
                    // 3 (index 2), stepping from index 2 gives 3, which equals mCurrentMonth, so
                    // the index is reset and nothing loads.
                    if (mCurrentYearIndex == years.length - 1 && nextMonthIndex == mCurrentMonth) {
                        mCurrentMonthIndex = nextMonthIndex - 1;
                        return;
                    }
                    mIvPrevious.setImageResource(R.drawable.zuo_hongse);
                }
                nextMonthIndex = months[mCurrentMonthIndex];
                nextYearIndex = years[mCurrentYearIndex];
                mTvShowTime.setText(nextYearIndex + "年" + nextMonthIndex+"月");

                mPresenter.getChartData(nextMonthIndex,nextYearIndex,mShopId);
                // After loading, the next arrow is gray only when the view has reached today's
                // month in the last year, and red otherwise.
                if (mCurrentYearIndex == years.length - 1 && mCurrentMonthIndex == mCurrentMonth - 1) {
                    mIvNext.setImageResource(R.drawable.you_huise);
                } else {
                    mIvNext.setImageResource(R.drawable.you_hongse);
                }
                break;
            case R.id.ll_You_Pos:
                // Audit status 4 opens the detail screen whatever the shop status. Otherwise
                // status 40 blocks with a message, and any other status opens the entry screen.
                if (mShopStatus == 40) {
                    if(mAuditStatus == 4){
                        Intent spIntent = new Intent(mActivity, SKDetailActivity.class);
                        spIntent.putExtra("SUB_ID",mSubId);
                        startActivity(spIntent);
                    }else {
                       showMsg("该店铺已被关闭，暂不可进件");
                    }
                }else {
                    if (mAuditStatus == 4) {
                        Intent spIntent = new Intent(mActivity, SKDetailActivity.class);
                         spIntent.putExtra("SUB_ID",mSubId);
                        startActivity(spIntent);
                    }else {
                        Intent skIntent = new Intent(mActivity, SKIntoActivity.class);
                        skIntent.putExtra("SUB_ID",mSubId);
                        skIntent.putExtra("PHONE",mLoginPhone);
                        // CURRENT_ITEM is 0 when there is no sub id and 1 when there is one.
                        skIntent.putExtra("CURRENT_ITEM",TextUtils.isEmpty(mSubId)?0:1);
                        startActivityForResult(skIntent, 1008);
                    }
                }
                break;
            case R.id.ll_up_version:
                int userType = PreUtil.getInt(this, Constants.USER_TYPE);
                // The upgrade screen opens only for status 30 with a stored user type of 1, the
                // same condition under which setData keeps the drawable on the version text.
                if (mShopStatus == 30&&userType==1) {
                    Intent intent1 = new Intent(this, UpVersionActivity.class);
                    intent1.putExtra("VERSION_TYPE", mShopVersionId);
                    intent1.putExtra("VERSION_END_TIME", mShopVersionEndTime);
                    intent1.putExtra("BUSINESS_NAME", mBusinessName);
                    intent1.putExtra("shopId", mShopId);
                    intent1.putExtra("VERSION_MINI", mVersionMini);
                    intent1.putExtra("VERSION_SHOWMINI",mIsExperienceOfDinnerVersion);
                    startActivityForResult(intent1, 11);
                }
                break;
            case R.id.tv_card:
                initPermissions();
                break;
        }
    }

    /**
     * Permissions asked for before scanning; only the camera is listed.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    @SuppressLint("CheckResult")
    private void initPermissions() {
        // request emits one Boolean that is true only when every listed permission was granted; on
        // true, the scan screen gets the shop id and business name.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(PERMISSIONS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            startActivity(new Intent(mActivity, ScanActivity.class)
                                    .putExtra("shopId",mShopId)
                                    .putExtra("BUSINESS_NAME",mBusinessName));
                        } else {
                            Toast.makeText(mActivity, "当前应用缺少照相权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。"
                                    , Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void setData(BusinessDetailBean data) {
        // A null shop leaves every cached value unchanged and the rows disabled.
        if(data!=null){
            mLlShopStatus.setEnabled(true);
            mLlNote.setEnabled(true);
            mllYouPos.setEnabled(true);
            mIvCall.setEnabled(true);
            mIsExperienceOfDinnerVersion =data.isExperienceOfDinnerVersion;
            mTvShopName.setText(data.businessName);
            mTvTradeName.setText(data.tradeName);
            mTvShopAddress.setText(data.shopAreaName+data.shopAddress);
            mNote=data.note;
            mTvNote.setText(mNote);
            mVersionMini = data.shopVersionDinnerStatus;
            mShopStatus =data.shopStatus;
            // Codes 10 and 11 show orange, 20 shows red, and 30 and every other code show green.
            if (mShopStatus == 10 || mShopStatus == 11) {
                mTvShopStatus.setTextColor(getResources().getColor(R.color.orange_ff7a38));
            } else if (mShopStatus == 20) {
                mTvShopStatus.setTextColor(getResources().getColor(R.color.red_ff53));
            } else if (mShopStatus == 30) {
                mTvShopStatus.setTextColor(getResources().getColor(R.color.green_1cca69));
            } else
                mTvShopStatus.setTextColor(getResources().getColor(R.color.green_1cca69));

            int userType = PreUtil.getInt(this, Constants.USER_TYPE);
            // Removes the version text's drawables unless the upgrade row would act, that is
            // status 30 with user type 1.
            if (mShopStatus != 30||userType!=1) {
                mTvShopVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            mShopVersionId = data.shopVersionId;
            mShopVersionEndTime = data.shopVersionEndTime;
            mBusinessName = data.businessName;
            mAuditStatus =data.auditStatus;
            mLoginPhone = data.loginPhone;
            mSubId=data.subId;
            mTvShopStatus.setText(data.shopStatusStr);
            // A dinner status of 1 appends the catering suffix; the same value goes to the upgrade
            // screen as VERSION_MINI.
            if(data.shopVersionDinnerStatus == 1){
                mTvShopVersion.setText(data.shopVersion+"+餐饮版");
            }else {
                mTvShopVersion.setText(data.shopVersion);
            }
            mTvAuditStatus.setText(data.auditStatusStr);
            mTvCreateTime.setText(data.createTime);
        }
    }

    @Override
    public void setChartData(BaseBean<List<ChartBean.ItemsBean>> baseBean) {
        // A null response is ignored. A null list is replaced by seven zero entries starting at
        // today's day, and a list of seven or more is posted unchanged.
        if(baseBean!=null){
            mChartBean = baseBean.data;
            if(mChartBean!=null){
                // Lists shorter than seven items are padded with zero entries up to seven, so a
                // chart always has seven points. Padded dates count up from today's day in the
                // viewed month with a two-digit day, rolling into the next month past its end, so
                // on day 5 with three items they read "M-05", "M-06", "M-07", "M-08".
                if(mChartBean.size()<7){
                    int currentMonth = months[mCurrentMonthIndex];
                    int currentDay = TimeUtil.getTimeStr(3);
                    int i=0;
                    int size = mChartBean.size();
                    for (;i < 7- size; i++) {
                        ChartBean.ItemsBean itemsBean = new ChartBean.ItemsBean();
                        itemsBean.setPayFee("0.00");
                        itemsBean.setTradeCount(0);
                        itemsBean.setBatchDateStr(padDateStr(currentMonth, currentDay + i));
                        mChartBean.add(itemsBean);
                        // The event is posted after each appended entry and always wraps the same
                        // list, so the last post carries all seven items.
                        RxBus.getDefault().post(new ChartEvent(mChartBean));
                    }
                }else {
                    RxBus.getDefault().post(new ChartEvent(mChartBean));
                }
            }else {
                mChartBean = new ArrayList<>();
                int currentMonth = months[mCurrentMonthIndex];
                int currentDay = TimeUtil.getTimeStr(3);
                for (int i = 0; i< 7; i++) {
                    ChartBean.ItemsBean itemsBean = new ChartBean.ItemsBean();
                    itemsBean.setPayFee("0.00");
                    itemsBean.setTradeCount(0);
                    itemsBean.setBatchDateStr(padDateStr(currentMonth, currentDay + i));
                    mChartBean.add(itemsBean);
                    RxBus.getDefault().post(new ChartEvent(mChartBean));
                }
            }
        }
    }

    /**
     * Builds a month-day label in the viewed year and lets Calendar roll a day overflow into the
     * next month. Month 1 with day 33 starts at the 1st, adds 32 days and gives "2-02". The month
     * is not zero-padded, but the day always is.
     */
    private String padDateStr(int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Clearing first drops the time of day and other fields, so only the date set below
        // counts.
        cal.clear();
        cal.set(years[mCurrentYearIndex], month - 1, 1);
        cal.add(Calendar.DAY_OF_MONTH, day - 1);
        return (cal.get(Calendar.MONTH) + 1) + "-" + String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH));
    }
}
