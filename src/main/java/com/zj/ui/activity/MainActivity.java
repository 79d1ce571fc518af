/*
 * Hosts the three-tab main screen: a ViewPager of home, message and profile fragments kept in step
 * with three bottom tab labels. On start it asks the presenter for a splash advert and a version
 * check. A newer version shows an update dialog, and a forced update ends the process after
 * opening the download link. mainViewSuccess stores the user type and toggles the unread-message
 * dot. Back must be pressed twice within 1.5 seconds to leave the app.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.XmsApp;
import com.zj.base.BaseActivity;
import com.zj.common.Constants;
import com.zj.model.bean.MainViewBean;
import com.zj.model.bean.VersionBean;
import com.zj.presenter.MainPresenter;
import com.zj.presenter.contract.MainContract;
import com.zj.ui.dialog.CommonDialog;
import com.zj.ui.fragment.HomeFragment;
import com.zj.ui.fragment.MessageFragment;
import com.zj.ui.fragment.MyselfFragment;
import com.zj.utils.PreUtil;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View{
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_my)
    TextView mTvMy;

    /**
     * Marks exactly one tab label as selected. Indexes 0, 1 and 2 match the fragment order built
     * in initView, and any other index leaves the labels unchanged.
     */
    private void setSelect(int i){
        if (i==0) {
            mTvHome.setSelected(true);
            mTvMessage.setSelected(false);
            mTvMy.setSelected(false);
        }else if(i==1){
            mTvHome.setSelected(false);
            mTvMessage.setSelected(true);
            mTvMy.setSelected(false);
        }else if(i==2){
            mTvHome.setSelected(false);
            mTvMessage.setSelected(false);
            mTvMy.setSelected(true);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.act_main;
    }
    @Override protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Both requests are issued together with no ordering between them; the version result comes
     * back through checkVersionSuccess.
     */
    @Override protected void autoRequest() {
        ((MainPresenter)mPresenter).downLoadSplashAdvert(this);
        ((MainPresenter)mPresenter).checkVersion();
    }

    @Override public void checkVersionSuccess(VersionBean version) {
        if (version == null) return;

        CommonDialog dialog;
        // When isForce is 1, null is passed as the left button label. Otherwise the left button
        // reads "以后再说" (later), and its callback is empty.
        if (version.isForce == 1) {
            dialog = CommonDialog.newInstance(version.contents, null, "立即更新", true);
        }else{
            dialog = CommonDialog.newInstance(version.contents, "以后再说", "立即更新", true);
        }
        dialog.setCallback(new CommonDialog.Callback() {
            @Override public void onClickLeft() {
            }
            @Override public void onClickRight() {
                // Opens downloadUrl with ACTION_VIEW so that another app handles it. For a forced
                // update, the process is ended right after the intent is started.
                String url = version.downloadUrl;
                Intent downloadInfo = new Intent();
                downloadInfo.setAction(Intent.ACTION_VIEW);
                downloadInfo.setData(Uri.parse(url));
                startActivity(downloadInfo);
                if (version.isForce == 1)
                System.exit(0);
            }
        });
        dialog.show(getSupportFragmentManager(), "CommonDialog");
    }

    @Override protected void initView() {
        // File.mkdir creates only the last path segment and its result is ignored, so the parent
        // of YOUX_PATH must already exist.
        File file = new File(Constants.YOUX_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
        setSelect(0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyselfFragment());

        // The offscreen limit equals the page count (3), which keeps every fragment alive across
        // tab switches instead of recreating it.
        mViewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            // Swipes update the tab labels here, while taps on the tabs move the pager through
            // onClick, which keeps the two in step.
            @Override public void onPageSelected(int position) {
                setSelect(position);
            }
            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override public void mainViewSuccess(MainViewBean bean) {
        if (bean != null) {
            // userType is saved to preferences under Constants.USER_TYPE. The message dot shows
            // only when newMsgNum is positive; otherwise it is INVISIBLE and still takes up its
            // space.
            PreUtil.putInt(this, Constants.USER_TYPE, bean.userType);
            if (bean.newMsgNum > 0) {
                mIvMessage.setVisibility(View.VISIBLE);
            }else{
                mIvMessage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts at construction time. Example: with firstTime = 10000, a press at 13000 gives 3000 >
     * 1500, so a toast shows and firstTime becomes 13000; a second press at 14000 gives 1000, so
     * the app exits.
     */
    private long firstTime = System.currentTimeMillis();
    @Override public void onBackPressed() {// 重写物理回退键的点击事件
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1500) {                                    // 如果两次按键时间间隔大于1.5秒，则不退出
            Toast.makeText(mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;                                             // 更新firstTime
        } else {                                                                // 两次按键不超过1.5秒时，退出应用
            XmsApp.getInstance().exitApp();
        }
    }

    @OnClick({R.id.tv_home, R.id.rl_message, R.id.tv_my})
    public void onClick(View view) {
        // The message tab is bound through rl_message rather than tv_message. Any other id falls
        // through to the empty default.
        switch (view.getId()) {
            case R.id.tv_home:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_message:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_my:
                mViewPager.setCurrentItem(2);
                break;
            default:
        }
    }

    /**
     * Requests main view data for the device id stored in preferences under "DEVICE_ID".
     */
    public void refreshMainView() {
        ((MainPresenter)mPresenter).mainView(PreUtil.getString(mActivity, "DEVICE_ID"));
    }


    /**
     * Switching pages here also fires onPageSelected, which updates the tab labels.
     */
    public void setCurrentItem(int i) {
        mViewPager.setCurrentItem(i);
    }
}
