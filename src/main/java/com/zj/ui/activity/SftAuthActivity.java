/*
 * Hosts a four-step merchant onboarding flow: a pager holds the shop, licence, account and signing
 * pages, and a header of four step tiles shows and navigates the current step. setPosition is the
 * single path for changing steps. It moves the pager, highlights the matching tile and raises
 * mMaxStep, the furthest step reached, which decides which tiles accept taps. Launch extras seed
 * the store id, auth type, free-store flag, phone and login origin, while public getters and
 * setters hold further shared values such as account name, auth number and SMS phone. The header
 * is rebuilt for each orientation, and its tiles are re-wired after each rebuild.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zj.base.BaseActivity;
import com.zj.base.BasePresenter;
import com.zj.ui.fragment.SftAccoutInfoFragment;
import com.zj.ui.fragment.SftLisenceInfoFragment;
import com.zj.ui.fragment.SftShopInfoFragment;
import com.zj.ui.fragment.SftSignFragment;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.widgets.UnScrollViewPager;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class SftAuthActivity extends BaseActivity {
    @BindView(R.id.fl_head)
    FrameLayout mFlHead;

    @BindView(R.id.view_pager)
    UnScrollViewPager mViewPager;

    private RelativeLayout mRl1;
    private RelativeLayout mRl2;
    private RelativeLayout mRl3;
    private RelativeLayout mRl4;


    /**
     * Highest step index shown so far, 0 to 3. It only grows, so going back never re-locks a later
     * step that was already reached.
     */
    private int mMaxStep = 0;

    /**
     * Auth type 1, 2 or 3 from the launch intent, or 0 when none was given. A value of 0 lets
     * setAuthType fill it in later.
     */
    private int mTypeAuth;
    private String mStoreId;
    private String mAuthNo;
    private boolean mIsFreeStore = false;
    private String mAccoutName;

    private String mPhone;
    private String mPhoneSms;
    private boolean mIsFromLogin = false;

    /**
     * Both header builders replace the header content, refresh the tile references from the new
     * view, then re-attach listeners. Calling addListeners before findViewById would wire the
     * tiles of the previous header.
     */
    private void addLandHead() {
        mFlHead.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.layout_sft_head_land, null);
        findViewById(view);
        mFlHead.addView(view);
        addListeners();
    }

    /**
     * Step 0 is always reachable. Each later tile ignores taps until mMaxStep has reached it; with
     * mMaxStep 1, for example, tapping the third tile does nothing.
     */
    private void addListeners() {
        mRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPosition(0);
            }
        });

        mRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaxStep >= 1) {
                    setPosition(1);
                }
            }
        });

        mRl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaxStep >= 2) {
                    setPosition(2);
                }
            }
        });
        mRl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMaxStep >= 3) {
                    setPosition(3);
                }
            }
        });

    }

    /**
     * Portrait counterpart of addLandHead, used at start-up and on a switch back to portrait.
     */
    private void addPorHead() {
        mFlHead.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.layout_sft_head_port, null);
        findViewById(view);
        mFlHead.addView(view);
        addListeners();
    }

    private void findViewById(View view) {
        mRl1 = view.findViewById(R.id.rl_1);
        mRl2 = view.findViewById(R.id.rl_2);
        mRl3 = view.findViewById(R.id.rl_3);
        mRl4 = view.findViewById(R.id.rl_4);

    }

    /**
     * Clears all four tiles before selecting one, so exactly one tile is selected for positions 0
     * to 3 and none for any other value.
     */
    private void setSelect(int position) {
        mRl1.setSelected(false);
        mRl2.setSelected(false);
        mRl3.setSelected(false);
        mRl4.setSelected(false);
        switch (position) {
            case 3:
                mRl4.setSelected(true);
                break;
            case 2:
                mRl3.setSelected(true);
                break;
            case 1:
                mRl2.setSelected(true);
                break;
            case 0:
                mRl1.setSelected(true);
                break;
            default:
                break;
        }
    }

    public String getAccoutName() {
        return mAccoutName;
    }

    public String getAuthNo() {
        return mAuthNo;
    }

    public int getAuthType() {
        return mTypeAuth;
    }

    /**
     * Maps the numeric auth type to a two-digit code: 3 gives "03" and 2 gives "02". Type 1, type
     * 0 and any other value give "01".
     */
    public String getMerchantType() {
        String type = "01";
        switch (mTypeAuth) {
            case 3:
                type = "03";
                break;
            case 2:
                type = "02";
                break;
            case 1:
            default:
                type = "01";
                break;
        }
        return type;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getSmsPhone() {
        return mPhoneSms;
    }

    public String getStoreId() {
        return mStoreId;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle("商户信息");
        // Missing extras default to null for the strings, 0 for the auth type and false for the
        // flags.
        mStoreId = getIntent().getStringExtra("STORE_ID");
        mTypeAuth = getIntent().getIntExtra("SFT_AUTH_TYPE", 0);
        mIsFreeStore = getIntent().getBooleanExtra("SFT_IS_FREE_STORE", false);
        mPhone = getIntent().getStringExtra("PHONE");
        mIsFromLogin = getIntent().getBooleanExtra("FROM_LOGIN", false);
        // The header is built before setPosition(0) below, because setSelect needs the tile
        // references that the header build assigns.
        addPorHead();

        List<Fragment> list = new ArrayList<>();
        list.add(new SftShopInfoFragment());
        list.add(new SftLisenceInfoFragment());
        list.add(new SftAccoutInfoFragment());
        list.add(new SftSignFragment());
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), list));
        // A limit of 4 covers all four pages, so none are destroyed while the user moves between
        // steps.
        mViewPager.setOffscreenPageLimit(4);
        setPosition(0);
    }

    public boolean isFreeStore() {
        return mIsFreeStore;
    }

    /**
     * Back moves the pager one page back, for example from 2 to 1. Only on the first page does it
     * leave: it opens MainActivity when started from login, and otherwise uses the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        int position = mViewPager.getCurrentItem();
        if (position > 0) {
            setPosition(--position);
        } else {
            if (mIsFromLogin) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检测屏幕的方向：纵向或横向
        if (newConfig.orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            addPorHead();
            // Re-applying the current pager position highlights the matching tile in the freshly
            // built header, whose tiles start unselected.
            setPosition(mViewPager.getCurrentItem());
        } else if (newConfig.orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            addLandHead();
            setPosition(mViewPager.getCurrentItem());
        }
    }

    public void setAccoutName(String accoutName) {
        mAccoutName = accoutName;
    }

    public void setAuthNo(String authNo) {
        mAuthNo = authNo;
    }

    /**
     * Only applies when the launch intent gave no type (0). "03" becomes 3, "02" becomes 2, and
     * "01" or any other string becomes 1. A null type throws, since a switch on a String
     * dereferences it.
     */
    public void setAuthType(String type) {
        if (mTypeAuth == 0) {
            switch (type) {
                case "03":
                    mTypeAuth = 3;
                    break;
                case "02":
                    mTypeAuth = 2;
                    break;
                case "01":
                default:
                    mTypeAuth = 1;
                    break;
            }
        }
    }

    /**
     * Raises mMaxStep before moving. For example, setPosition(2) from step 0 makes the tiles for
     * steps 1 and 2 tappable, while moving back leaves mMaxStep unchanged.
     */
    public void setPosition(int position) {
        if (position > mMaxStep) {
            mMaxStep = position;
        }
        mViewPager.setCurrentItem(position);
        setSelect(position);
    }

    public void setSmsPhone(String phone) {
        mPhoneSms = phone;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sft_auth;
    }

    /**
     * Returns no presenter; nothing in this class calls one.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
