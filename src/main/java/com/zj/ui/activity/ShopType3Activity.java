/*
 * Last level of the category picker: lists the children of the given categoryId under two
 * headings, the top-level and the second-level name. Picking a row, or getting no rows back, ends
 * the chain through setLeimu, which returns result code 10 with the chosen path and finishes. The
 * picked row's id is also recorded with PreUtil under "categoryId".
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseActivity;
import com.zj.model.bean.IndustryZiBean;
import com.zj.presenter.ShopType3Presenter;
import com.zj.presenter.contract.ShopType3Contract;
import com.zj.ui.adapter.ShopType2Adapter;
import com.zj.utils.PreUtil;
import com.zj.view.RecycleViewDivider;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ShopType3Activity extends BaseActivity<ShopType3Presenter> implements ShopType3Contract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;

    private ShopType2Adapter mShopType2Adapter;

    private String mCategoryId;
    /**
     * Top-level name passed down by ShopType2Activity, used as the first segment of the path.
     */
    private String mCategoryName1;
    private String mCategoryName;


    private List<IndustryZiBean.DataBean> mList = new ArrayList<>();

    private void initData() {
        mPresenter.getShopTypeData(mCategoryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingy3;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(this.getString(R.string.shop_type));

        Intent intent = getIntent();
        mCategoryId = intent.getStringExtra("categoryId");
        mCategoryName1 = intent.getStringExtra("categoryName1");
        mCategoryName = intent.getStringExtra("categoryName");
        mTvTitle.setText(mCategoryName1);
        mTvTitle2.setText(mCategoryName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setHasFixedSize(true);
        mShopType2Adapter = new ShopType2Adapter(mList);
        mShopType2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setLeimu calls finish, which only schedules closing, so the lines after it still
                // run.
                setLeimu(mList.get(position).getCategoryName());
                String htmlJson = mList.get(position).getCategoryId();
                // Overwrites the second-level id that ShopType2Activity saved under the same key.
                PreUtil.putString(ShopType3Activity.this, "categoryId",htmlJson);
            }
        });
        mRecycler.setAdapter(mShopType2Adapter);
        initData();
    }

    @Override
    protected ShopType3Presenter initPresenter() {
        return new ShopType3Presenter(this);
    }

    /**
     * Joins the names with ">": with categoryName1 "Food", categoryName "Snacks" and a picked
     * "Nuts" the result is "Food>Snacks>Nuts", while a null or empty pick gives "Food>Snacks".
     * Result code 10 makes each parent pass the string up and finish.
     */
    private void setLeimu(String cateogryName){
        Intent intent=new Intent(this,ShopType2Activity.class);
        if (TextUtils.isEmpty(cateogryName)){
            intent.putExtra("leimu",mCategoryName1+">"+mCategoryName);
        }else {
            intent.putExtra("leimu",mCategoryName1+">"+mCategoryName+">"+cateogryName);
        }
        setResult(10,intent);
        finish();
    }

    @Override
    public void success(List<IndustryZiBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            mShopType2Adapter.notifyDataSetChanged();
        }else {
            // A category with no children counts as the final choice, so the screen closes at once
            // with the two-level path.
            setLeimu(null);
        }
    }
}
