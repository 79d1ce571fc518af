/*
 * Lists shop trade categories fetched through the presenter and returns the user's choice with
 * result code 101. The choice goes back in the extras tradeIdStr and tradeName, both
 * comma-separated. initView picks the mode from the CREATE_TIME extra. When
 * TimeUtil.isDateOneBigger reports the fixed cutoff date as later than that time, the shop may
 * pick up to three trades and confirms with the next button. Otherwise one tap picks a single
 * trade and closes the screen. Chosen ids and names live in two parallel lists seeded from the
 * incoming extras, and success marks the matching rows once the server list arrives.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseActivity;
import com.zj.model.bean.YouShopTypeBean;
import com.zj.presenter.YouSelectShopTypePresenter;
import com.zj.presenter.contract.YouSelectShopTypeContract;
import com.zj.ui.adapter.SelectShopTypeAdapter;
import com.zj.utils.PreUtil;
import com.zj.utils.TimeUtil;
import com.zj.view.RecycleViewDivider;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 选择店铺类型界面
 */


public class YouSelectShopTypeActivity extends BaseActivity<YouSelectShopTypePresenter> implements YouSelectShopTypeContract.View {
    private SelectShopTypeAdapter mAdapter;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.rv_shop_types)
    RecyclerView mRvShopTypes;
    @BindView(R.id.tv_industry_num)
    TextView mTvIndustryNum;
    //创建时间
    private String mCreateTime;
    //是否是老店
    private boolean isOldSign;
    /**
     * mSelectId and mSelectTypeName are parallel lists: the same index holds a trade's id and its
     * name, and every add or remove touches both.
     */
    private List<Integer> mSelectId = new ArrayList<>();
    private List<String> mSelectTypeName = new ArrayList<>();
    //后台返回的集合
    private List<YouShopTypeBean> mDatas = new ArrayList<>();
    //多选时的行业编号id
    private String mTradeIds = "";
    /**
     * Holds the names sent back as tradeName. Like mTradeIds, it is filled only just before the
     * screen finishes.
     */
    private String mTradeNames = "";

    /*
     * 仅仅老店可以选
     * */
    private void SelectionThreeIndustry(int position) {
        // Toggles one row in multi-select mode. An unselected trade is added unless three are
        // already chosen (size above 2); a selected one is removed. The row's showImage flag
        // follows the change, and only that row is redrawn.
        if (mDatas != null && mDatas.size() > 0) {
            int id = mDatas.get(position).trade.id;
            String tradeName = mDatas.get(position).trade.tradeName;
            if (!isContainsId(id)) {
                if (mSelectId.size() > 2) {
                    showMsg("最多可选择3个行业");
                } else {
                    mSelectId.add(id);
                    mSelectTypeName.add(tradeName);
                    YouShopTypeBean youShopTypeBean = mDatas.get(position);
                    youShopTypeBean.trade.showImage = true;
                    mDatas.set(position, youShopTypeBean);
                    mAdapter.notifyItemChanged(position);
                }
            } else {
                // The loop finds the matching index so that the id and the name are removed from
                // the same position in both lists.
                for (int i = 0; i < mSelectId.size(); i++) {
                    if (mSelectId.get(i) == id) {
                        mSelectId.remove(i);
                        mSelectTypeName.remove(i);
                        YouShopTypeBean youShopTypeBean = mDatas.get(position);
                        youShopTypeBean.trade.showImage = false;
                        mDatas.set(position, youShopTypeBean);
                    }
                }
                mAdapter.notifyItemChanged(position);
            }

        }
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isOldSign) {//新老店标识
                    SelectionThreeIndustry(position);
                } else {
                    // Single-select mode returns at once. The unary plus and the empty string turn
                    // the id into text, so id 12 becomes "12".
                    mAdapter.setPosition(position);
                    YouShopTypeBean youShopTypeBean = mDatas.get(position);
                    mTradeIds = +youShopTypeBean.trade.id + "";
                    mTradeNames = youShopTypeBean.trade.tradeName;
                    Intent intent = new Intent();
                    intent.putExtra("tradeIdStr", mTradeIds);
                    intent.putExtra("tradeName", mTradeNames);
                    setResult(101, intent);
                    finish();
                }

            }
        });
    }

    private void initData() {
        // The region code and phone come from preferences. Without a region code no request is
        // made and the list stays on its empty view.
        String tag = PreUtil.getString(this, "cityCodeAline");
        String alinephone = PreUtil.getString(this, "aline_phone");
        if (tag != null && !TextUtils.isEmpty(tag)) {
            mPresenter.getData(tag, alinephone);
        } else {
            showMsg("地区代码有误");
        }
    }

    /*
     * 再次选择的时候要显示上次选择的类型
     * */
    private void showAgainData() {
        String stringExtra = getIntent().getStringExtra("tradeIdStr");
        String tradeName = getIntent().getStringExtra("tradeName");
        if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
            // Ids and names are split on commas and paired by index, so "3,7" with "A,B" seeds id
            // 3 with A and id 7 with B. The name extra must have at least as many parts as the id
            // extra, and every id part must parse as an integer.
            String[] split = stringExtra.split(",");
            String[] split1 = tradeName.split(",");
            for (int i = 0; i < split.length; i++) {
                String tid = split[i];
                String name = split1[i];
                mSelectId.add(Integer.valueOf(tid));
                mSelectTypeName.add(name);
            }

        }

    }

    /*
    * 与后台比较.显示之前选定图片
    * */
    private void showSelectImage() {
        // Called from success after the list is replaced, so rows whose server id matches an
        // earlier choice come up already marked. Chosen ids that the server no longer lists stay
        // in mSelectId without a row.
        if (mDatas != null && mDatas.size() != 0) {
            if (mSelectId != null && mSelectId.size() != 0) {
                for (int i = 0; i < mDatas.size(); i++) {
                    int serverId = mDatas.get(i).trade.id;
                    for (int j = 0; j < mSelectId.size(); j++) {
                        if (serverId == mSelectId.get(j)) {
                            //服务器有此项才显示图片
                            mDatas.get(i).trade.showImage = true;
                            break;
                        }
                    }

                }
            }

        }

    }


    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(getString(R.string.select_shop_type));
        mCreateTime = getIntent().getStringExtra("CREATE_TIME");
        if (!TextUtils.isEmpty(mCreateTime)) {
            mCreateTime.substring(0, 11);
            // A true result selects multi-select mode, shows the confirm button and the
            // up-to-three hint. Any other result, or a missing creation time, gives single-select.
            if (TimeUtil.isDateOneBigger("2018-07-12", mCreateTime)) {//老店
                mTvIndustryNum.setText("在您营业执照允许的范围之内，您最多可选择3个行业");
                mTvNext.setVisibility(View.VISIBLE);
                mTvNext.setText(getString(R.string.sure));
                isOldSign = true;
            } else {
                mTvIndustryNum.setText("请选择您营业执照允许的经营范围，只能选择1个行业");
                isOldSign = false;
            }

        } else {
            mTvIndustryNum.setText("请选择您营业执照允许的经营范围，只能选择1个行业");
            isOldSign = false;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvShopTypes.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRvShopTypes.setLayoutManager(layoutManager);
        mRvShopTypes.setHasFixedSize(true);
        mAdapter = new SelectShopTypeAdapter(mDatas);
        mAdapter.setEmptyView(new EmptyView(mActivity, getString(R.string.no_data)));
        mRvShopTypes.setAdapter(mAdapter);
        // Seeding runs before initData, so the earlier choice is already in mSelectId before the
        // request is sent.
        showAgainData();//再次选择时显示之前选定的行业
        initClick();
        initData();

    }

    /**
     * Linear scan of the chosen ids. The Integer from the list is unboxed for the comparison, so
     * ids match by value.
     */
    public boolean isContainsId(int id) {
        for (int i = 0; i < mSelectId.size(); i++) {
            if (mSelectId.get(i) == id) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected YouSelectShopTypePresenter initPresenter() {
        mPresenter = new YouSelectShopTypePresenter(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_you_select_shop_type;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Builds comma-joined strings from the parallel lists. The last id is prefixed with
        // mTradeIds, which is still empty here because both places that set it go on to finish().
        // For example, ids [3, 7] give "3,7". With nothing selected, both strings are empty and
        // are still returned.
        StringBuilder idStr = new StringBuilder();
        StringBuilder nameStr = new StringBuilder();
        for (int i = 0; i < mSelectId.size(); i++) {
            if (mSelectId.size() == 1) {
                idStr.append(String.valueOf(mSelectId.get(i)));
                nameStr.append(mSelectTypeName.get(i));
            } else {
                if (i == mSelectId.size() - 1) {
                    idStr.append(mTradeIds + String.valueOf(mSelectId.get(i)));
                    nameStr.append(mSelectTypeName.get(i));
                } else {
                    idStr.append(String.valueOf(mSelectId.get(i)) + ",");
                    nameStr.append(mSelectTypeName.get(i) + ",");
                }
            }

        }
        mTradeIds = String.valueOf(idStr);
        mTradeNames = String.valueOf(nameStr);
        Intent intent = new Intent();
        intent.putExtra("tradeIdStr", mTradeIds);
        intent.putExtra("tradeName", mTradeNames);
        setResult(101, intent);
        finish();
    }

    @Override
    public void success(List<YouShopTypeBean> youShopTypeBeans) {
        // A null or empty response leaves the current rows untouched. Otherwise mDatas is cleared
        // and refilled in place and then marked, and -1 is passed to setPosition as a position
        // that no row has.
        if (youShopTypeBeans != null && youShopTypeBeans.size() > 0) {
            mDatas.clear();
            mDatas.addAll(youShopTypeBeans);
            showSelectImage();
            mAdapter.setPosition(-1);
        }

    }
}
