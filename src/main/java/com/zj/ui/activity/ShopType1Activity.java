/*
 * First level of a three-step shop category picker. The presenter's list fills the adapter in
 * success, and tapping a row opens ShopType2Activity with that category's id and name. When the
 * chain below finishes with result code 10, this screen passes the "leimu" path string it carries
 * up unchanged and then finishes too, so the selection reaches whoever started this activity.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseActivity;
import com.zj.model.bean.IndustryBean;
import com.zj.presenter.ShopType1Presenter;
import com.zj.presenter.contract.ShopType1Contract;
import com.zj.ui.adapter.ShopTypeAdapter;
import com.zj.view.RecycleViewDivider;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ShopType1Activity extends BaseActivity<ShopType1Presenter> implements ShopType1Contract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ShopTypeAdapter mShopTypeAdapter;

    /**
     * The adapter holds this same list, so success fills it in place and the click handler indexes
     * the rows the user sees.
     */
    private List<IndustryBean.DataBean> mList = new ArrayList<>();
    private List<IndustryBean.DataBean> mFuList;

    private void initData() {
        mPresenter.getShopTypeData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingy;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(this.getString(R.string.shop_type));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setHasFixedSize(true);
        mShopTypeAdapter = new ShopTypeAdapter(mList);
        mShopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toShopType2(mList.get(position).getCategoryId(), mList.get(position).getCategoryName());
            }
        });
        mRecycler.setAdapter(mShopTypeAdapter);
        // Loading starts only after the adapter is attached, so success always has an adapter to
        // notify.
        initData();
    }

    @Override
    protected ShopType1Presenter initPresenter() {
        return new ShopType1Presenter(this);
    }

    private void toShopType2(String cateogryId, String categoryName) {
        Intent intent = new Intent(ShopType1Activity.this, ShopType2Activity.class);
        intent.putExtra("categoryId", cateogryId);
        intent.putExtra("categoryName", categoryName);
        // The answer is recognised in onActivityResult by its result code 10.
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press from the child returns RESULT_CANCELED, which is not 10, so this screen
        // stays open for another choice.
        if (resultCode == 10) {
            Intent i = new Intent();
            String leimu = data.getStringExtra("leimu");
            i.putExtra("leimu", leimu);
            setResult(10, i);
            finish();
        }
    }

    @Override
    public void success(List<IndustryBean.DataBean> list) {
        // A null or empty reply leaves the current rows as they are.
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mShopTypeAdapter.notifyDataSetChanged();
        }
    }
}
