/*
 * Builds the home tab: an ad banner, a rotating notice line and a fixed four-entry menu, all
 * inside a pull-to-refresh layout. A refresh asks HomePresenter for ads and notices, and asks
 * MainActivity to refresh its own view; the presenter answers through getAdverSuccess and
 * getNoticeSuccess. Ads are kept in mListAdver, which drives the banner pages, their click targets
 * and the auto-turning in onResume. Notices are kept in mListNotice and drive a five-second RxJava
 * ticker; it writes titles into the TextSwitcher and records the shown index in mPosSwitch for the
 * click handler. initViews must install the switcher factory before any notice text is set.
 */
package com.zj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zj.base.BaseFragment;
import com.zj.model.bean.AdverItemBean;
import com.zj.model.bean.MainBean;
import com.zj.model.bean.NoticeBean;
import com.zj.model.http.RxUtil;
import com.zj.presenter.HomePresenter;
import com.zj.presenter.contract.HomeContract;
import com.zj.ui.activity.ActivityActivity;
import com.zj.ui.activity.BusinessActivity;
import com.zj.ui.activity.MainActivity;
import com.zj.ui.activity.ShopKeeperActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.activity.YouxuanActivity;
import com.zj.ui.adapter.MainAdapter;
import com.zj.utils.NetworkImageHolderView;
import com.zj.utils.ScreenUtil;
import com.zj.widgets.DividerGridItemDecoration;
import com.zj.youxms.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View
{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.textswitch)
    TextSwitcher mTsNotice;

    private MainActivity        mMainActivity;
    /**
     * Index into mListNotice of the title the ticker last chose. It stays -1 until the ticker has
     * run, and the notice click handler ignores any value outside the list.
     */
    private int                 mPosSwitch = -1;
    private List<MainBean>      mList      = new ArrayList<>();
    private List<AdverItemBean> mListAdver = new ArrayList<>();
    private boolean             isFirst    = true;
    private List<NoticeBean> mListNotice = new ArrayList<>();
    /**
     * Subscription of the notice ticker, released before each restart in initInterval and again in
     * onDestroyView.
     */
    private Disposable       mDisposable;

    /**
     * Rebuilds the notice display from mListNotice after each notice load. The earlier ticker is
     * first handed to RxUtil.disposable. Then an empty list blanks the text, a single notice is
     * shown as fixed text, and two or more start a ticker.
     */
    private void initInterval() {
        RxUtil.disposable(mDisposable);
        if (mListNotice.size() == 0) {
            mTsNotice.setText("");
        } else if (mListNotice.size() == 1) {
            mTsNotice.setText(mListNotice.get(0).title);
        } else {
            // The first tick fires at once, then one follows every 5 seconds.
            Observable.interval(0, 5, TimeUnit.SECONDS)
                    .filter(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            // Ticks that arrive while the fragment isn't user-visible are dropped,
                            // but the tick counter keeps rising. The rotation therefore resumes at
                            // whatever index the count gives, not where it stopped.
                            return getUserVisibleHint();
                        }
                    }).map(new Function<Long, Integer>() {
                        @Override
                        public Integer apply(Long aLong) throws Exception {
                            // The tick count modulo the list size picks the notice: with 3
                            // notices, ticks 0,1,2,3,4 give indices 0,1,2,0,1. Storing it here
                            // lets a tap open the notice being shown.
                            mPosSwitch = (int) aLong.longValue() % mListNotice.size();
                            return mPosSwitch;
                        }
                    }).map(new Function<Integer, String>() {
                        @Override
                        public String apply(Integer integer) throws Exception {
                            return mListNotice.get(integer).title;
                        }
                    }).compose(RxUtil.<String>defaultScheduler())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeping this Disposable is what lets initInterval and onDestroyView
                            // stop the ticker.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(String s) {
                            mTsNotice.setText(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the ticker, and the text stays on the last title until
                            // the next notice load restarts it.
                            Logger.i("TextSwitch错误: " + e);
                        }

                        @Override
                        public void onComplete() {}
                    });
        }
    }

    @Override
    protected void autoRequest() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getAdverSuccess(List<AdverItemBean> list) {
        // A null or empty ad list leaves the banner with its previous pages and listeners;
        // hideProgress still runs in every case.
        if (list != null && list.size() > 0) {
            mListAdver.clear();
            mListAdver.addAll(list);
            mConvenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, mListAdver).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes mListAdver, the same list passed to setPages, so it
                    // matches the tapped page. An ad with empty content opens nothing.
                    String content = mListAdver.get(position).content;
                    if (!TextUtils.isEmpty(content)) {
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("WEB_URL", content);
                        startActivity(intent);
                    }

                }
            });
            // Only with two or more ads does the banner show indicator dots, allow swiping and
            // turn itself every 2000 ms. onResume restarts turning under the same size rule.
            if (mListAdver.size() > 1) {
                //设置两个点图片作为翻页指示器
                mConvenientBanner
                    .setPageIndicator(new int[]{com.zj.youxms.R.drawable.icon_unselect, com.zj.youxms.R.drawable.icon_select});
                mConvenientBanner.setManualPageable(true);
                mConvenientBanner.startTurning(2000);
            } else {
                mConvenientBanner.setManualPageable(false);//设置不能手动影响
                // With exactly one ad, a click listener on the banner view itself opens that ad's
                // link in WebActivity, as a page tap would.
                if (mListAdver.size() == 1) {
                    mConvenientBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String content = mListAdver.get(0).content;
                            if (!TextUtils.isEmpty(content)) {
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("WEB_URL", content);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        }
        // Ends the progress state after the ad result, whether or not any ads arrived.
        hideProgress();
    }

    @Override
    public void getNoticeSuccess(List<NoticeBean> list) {
        // The old notices are always cleared, so a null list behaves like an empty one: the notice
        // row is hidden and initInterval blanks the text.
        mListNotice.clear();
        if (list != null) {
            mListNotice.addAll(list);
        }
        if (mListNotice.size() < 1) {
            mLlNotice.setVisibility(View.GONE);
        } else {
            mLlNotice.setVisibility(View.VISIBLE);
        }
        // The ticker is restarted after every notice load so that its indices always refer to the
        // current list.
        initInterval();
    }

    @Override
    public void initViews() {
        //关闭上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // These three requests are only started here, and finishRefresh closes the refresh
                // header straight away instead of waiting for their results.
                mPresenter.getAdver();
                mPresenter.getNotice();         // 刷新滚动公告
                mMainActivity.refreshMainView();// 刷新主界面
                refreshLayout.finishRefresh();
            }
        });

        // The height uses integer division: a screen 1080 px wide gives 1080 * 376 / 750 = 541 px.
        int screenWidth = ScreenUtil.getScreenWidth(mActivity);
        //轮播图按 750:376 等比例
        mConvenientBanner.getLayoutParams().height = screenWidth * 376 / 750;

        //初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(mActivity));
        // The order of these four entries must match the position checks in the click handler
        // below, which map positions 0 to 3 onto their activities. Any other position does
        // nothing.
        mList.add(new MainBean(R.drawable.youxuan, "YOU选", "让优质生活一步到位"));
        mList.add(new MainBean(R.drawable.business, "YOU选商服", "做生意, 用YOU选商服"));
        mList.add(new MainBean(R.drawable.shopkeeper, "YOU掌柜", "移动POS, 智慧经营"));
        mList.add(new MainBean(R.drawable.activity, "活动", "流量变现, 轻松赚钱"));
        BaseQuickAdapter<MainBean, BaseViewHolder> adapter = new MainAdapter(mList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // 有选
                    startActivity(new Intent(mActivity, YouxuanActivity.class));
                } else if (position == 1) {
                    // 商服
                    startActivity(new Intent(mActivity, BusinessActivity.class));
                } else if (position == 2) {
                    // 掌柜
                    startActivity(new Intent(mActivity, ShopKeeperActivity.class));
                } else if (position == 3) {
                    // 活动专区
                    startActivity(new Intent(mActivity, ActivityActivity.class));
                }
            }
        });
        // Every view the TextSwitcher swaps in comes from this factory: single-line,
        // end-ellipsized text at 13dp. It has to be installed before the ticker's first setText.
        mTsNotice.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(getContext());
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(ContextCompat.getColor(mActivity, R.color.black_33));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                return tv;
            }
        });
        mTsNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPosSwitch < 0 || mPosSwitch >= mListNotice.size()) {return;}
                NoticeBean bean = mListNotice.get(mPosSwitch);
                // Type 0 loads bean.content in WebActivity under a fixed title, while any other
                // type hands bean.linkUrl to the system through a VIEW intent.
                if (bean.noticeType == 0) {  // 0=app内部，其它=外部
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("WEB_URL", bean.content);
                    intent.putExtra("WEB_TITLE", "公告详情");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.linkUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes MainActivity a required host: attaching to any other activity throws
        // ClassCastException, and onRefresh relies on this reference.
        mMainActivity = (MainActivity)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the notice ticker together with the view it writes to.
        RxUtil.disposable(mDisposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner turning is paused while the fragment is not in the foreground and restarted in
        // onResume.
        mConvenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning resumes only when it has stopped and there are at least two ads, the same rule
        // getAdverSuccess applies when starting it.
        if (!mConvenientBanner.isTurning() && mListAdver.size() > 1) {
            mConvenientBanner.startTurning(2000);
        }
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }
}
