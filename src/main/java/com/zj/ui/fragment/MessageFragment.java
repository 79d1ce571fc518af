/*
 * Message center with two tabs, reminders and system notices, each backed by its own child
 * fragment in a ViewPager linked to the tab layout. It has no presenter. autoRequest posts a
 * MessageRemindEvent on RxBus, and a bus subscription set up in initViews rewrites the second
 * tab's title with the count carried by MessageNoticeNumEvent.
 */
package com.zj.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.zj.base.BaseFragment;
import com.zj.base.BasePresenter;
import com.zj.model.event.MessageNoticeNumEvent;
import com.zj.model.event.MessageRemindEvent;
import com.zj.utils.RxBus;
import com.zj.utils.RxBusSubscriber;
import com.zj.widgets.ContentPagerAdapter;
import com.zj.youxms.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageFragment extends BaseFragment
{
    @BindView(R.id.tablayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager  mViewPager;

    private final String TAB_ANME0 = "消息提醒";
    private final String TAB_ANME1 = "系统公告";

    @Override
    protected void autoRequest() {
        // Loading is started only by posting this event on the bus; the fragment itself makes no
        // request.
        RxBus.getDefault().post(new MessageRemindEvent());
    }

    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(mActivity, mTabLayout);//解决状态栏和布局重叠问题
        //初始化标题
        List<String> title = new ArrayList<>();
        title.add(TAB_ANME0);
        title.add(TAB_ANME1);
        //Tab对应的页卡Fragment
        List<Fragment> content = new ArrayList<>();
        content.add(new MessageRemindFragment());
        // The notice fragment must stay at index 1, because the bus handler below relabels tab 1.
        content.add(new MessageNoticeFragment());
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager(), content, title);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both child fragments alive when switching tabs.
        mViewPager.setOffscreenPageLimit(content.size());
        mTabLayout.setupWithViewPager(mViewPager);   //将TabLayout和ViewPager关联起来
        //订阅系统公告数，更新标签标题
        RxBus.getDefault().toObservable(MessageNoticeNumEvent.class).subscribe(new RxBusSubscriber<MessageNoticeNumEvent>() {
            @Override
            protected void event(MessageNoticeNumEvent event) {
                // The guard skips updates once the tab layout is unbound or before both tabs
                // exist. A count of 0 or less shows the plain title, while a count of 3 shows
                // "系统公告(3)".
                if (mTabLayout != null  && mTabLayout.getTabCount() > 1) {
                    if (event.num > 0) {
                        mTabLayout.getTabAt(1).setText(TAB_ANME1 + "(" + event.num + ")");
                    } else {
                        mTabLayout.getTabAt(1).setText(TAB_ANME1);
                    }
                }
            }

            @Override
            protected void subscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen; its data arrives through the bus and the child
        // fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message;
    }
}
