/*
 * Hosts a five-step onboarding flow as fragments in a pager with a fixed tab strip. It keeps
 * shared state that other code reads and writes through public getters and setters: a sub id, a
 * phone number, an open flag and the loaded detail. The sub id and phone come from intent extras.
 * autoRequest then loads the detail through the presenter when a sub id is present.
 * getDetailSuccess stores the detail, derives the open flag, phone and sub id from it, and
 * broadcasts it on RxBus as an SKDetailEvent. The next button posts an SKNextEvent carrying the
 * open flag. This activity does not advance the pager itself on next.
 */
package com.zj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.base.BaseActivity;
import com.zj.model.bean.SKDetailBean;
import com.zj.model.event.SKDetailEvent;
import com.zj.model.event.SKNextEvent;
import com.zj.model.http.RxUtil;
import com.zj.presenter.SkIntoPresenter;
import com.zj.presenter.contract.SkIntoContract;
import com.zj.ui.fragment.SKCertification2Fragment;
import com.zj.ui.fragment.SKRegister2Fragment;
import com.zj.ui.fragment.SKSettlementFragment;
import com.zj.ui.fragment.SKShopInfoFragment;
import com.zj.ui.fragment.SKVoucherFragment;
import com.zj.utils.RxBus;
import com.zj.utils.ScreenUtil;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.widgets.UnScrollViewPager;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约进件页面
 */
public class SKIntoActivity
        extends BaseActivity<SkIntoPresenter>
        implements SkIntoContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    UnScrollViewPager mViewPager;
    /**
     * Mirrors protocolType, true only when it equals 1. Set from the loaded detail and through
     * putOpen.
     */
    private boolean mIsOpen = false;
    private Disposable mDisposable;
    //伙伴ID
    private String mSubId = "";

    /**
     * Null until getDetailSuccess runs, and stays null if the response is null. Callers of
     * getSKDetailBean must allow for that.
     */
    private SKDetailBean mSKDetailBean;
    //详情中使用到的
    private String mPhone = "";

    public void putPhone(String phone) {
        mPhone = phone;
    }

    public String getPhone(){
        return mPhone;
    }

    public SKDetailBean getSKDetailBean() {
        return mSKDetailBean;
    }
    //详情传入的值 跟 返回的设置绑定
    public void putOpen(boolean isOpen) {
        mIsOpen = isOpen;
        // Also writes the choice into the loaded detail as protocolType 1 for open and 2
        // otherwise, keeping the detail and the flag in step. Before the detail arrives, only the
        // flag changes.
        if (mSKDetailBean != null && mSKDetailBean.sub != null) {
            mSKDetailBean.sub.protocolType = isOpen ? 1 : 2;
        }
    }

    public boolean getOpen() {
        return mIsOpen;
    }

    public void putSubId(String subId) {
        mSubId = subId;
    }

    public String getSubId() {
        return mSubId;
    }

    @Override
    protected SkIntoPresenter initPresenter() {
        return new SkIntoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_skinto;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps one page at a time but finishes from page 0 or 1, so both of the
                // first two steps close the screen. For example, from page 3 it goes to page 2.
                if (mViewPager.getCurrentItem() <= 1) {
                    finish();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                }
            }
        });
        setTitle("YOU掌柜进件");
        mTvNext.setText("下一步");
        mTvNext.setVisibility(View.VISIBLE);
        // Scales the tab height to the screen width at 84/750. For example, a width of 1080 gives
        // 1080*84/750 = 120 px after integer division.
        mTabLayout.getLayoutParams().height = ScreenUtil.getScreenWidth(mActivity) * 84 / 750;
        List<Fragment> list = new ArrayList<>();
        list.add(new SKRegister2Fragment());
        list.add(new SKCertification2Fragment());
        list.add(new SKShopInfoFragment());
        list.add(new SKSettlementFragment());
        list.add(new SKVoucherFragment());
        ContentPagerAdapter adapter = new ContentPagerAdapter
                (getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // Keeps all five fragments alive offscreen, so their state survives page switches.
        mViewPager.setOffscreenPageLimit(list.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 在Tab被选择的时候回调
                int i = tab.getPosition();
                // Swaps the strip's background image to match the selected step, index 0 to 4. Any
                // other index leaves the background unchanged.
                if (i == 0) {
                    mTabLayout.setBackgroundResource(R.drawable.step1);
                } else if (i == 1) {
                    mTabLayout.setBackgroundResource(R.drawable.step2);
                } else if (i == 2) {
                    mTabLayout.setBackgroundResource(R.drawable.step3);
                } else if (i == 3) {
                    mTabLayout.setBackgroundResource(R.drawable.step4);
                } else if (i == 4) {
                    mTabLayout.setBackgroundResource(R.drawable.step5);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 在Tab从选中到未选中的时候回调
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 在Tab已经被选中的时候，再次点击的时候回调
            }
        });
        //默认选中的页面
        int currentItem = getIntent().getIntExtra("CURRENT_ITEM",0);
        // Opens on the page given by CURRENT_ITEM, defaulting to 0. The list screen passes 1.
        mViewPager.setCurrentItem(currentItem);
    }

    /**
     * Public, so code holding this activity can move the pager directly.
     */
    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setSelect(boolean select) {
    }

    @Override
    protected void autoRequest() {
        // Skips the detail request when no sub id is set. getIntentData can leave mSubId null,
        // which TextUtils.isEmpty treats as empty.
        if (!TextUtils.isEmpty(mSubId)) {
            mPresenter.getDetail(mSubId);
        }
    }

    @Override
    public void getDetailSuccess(SKDetailBean data) {
        mSKDetailBean = data;
        if (data != null) {
            if (data.sub != null) {
                // Only protocolType 1 reads as open. Any other value, including the 2 written by
                // putOpen, reads as false.
                mIsOpen = data.sub.protocolType == 1;
                mPhone = data.sub.mobile;
            }
            if (data.realname != null) {
                // The sub id is replaced by the one inside the detail's realname part whenever
                // that part is present.
                mSubId = data.realname.subId;
            }
        }

        // Posted even when data is null, so subscribers must accept a null detail.
        RxBus.getDefault().post(new SKDetailEvent(data));
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            // Posts only while the button is not in the selected state.
            if (!mTvNext.isSelected()) {
                RxBus.getDefault().post(new SKNextEvent(mIsOpen));
            }
        }
    }

    @Override
    protected void getIntentData() {
        // 伙伴id
        mSubId = getIntent().getStringExtra("SUB_ID");
        // Either extra may be absent, which leaves the field null rather than the empty-string
        // default.
        mPhone = getIntent().getStringExtra("PHONE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtil.disposable(mDisposable);
    }
}
