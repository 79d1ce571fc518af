/*
 * Second level of the category picker: lists the subcategories of the categoryId passed in, under
 * the parent's name. Tapping a row opens ShopType3Activity with the row's id and name plus this
 * screen's name as categoryName1, and records the row's id with PreUtil under "categoryId". When
 * the third level returns result code 10, its "leimu" string is passed up unchanged and this
 * screen finishes.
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
import com.zj.model.bean.IndustryZiBean;
import com.zj.presenter.ShopType2Presenter;
import com.zj.presenter.contract.ShopType2Contract;
import com.zj.ui.adapter.ShopType2Adapter;
import com.zj.utils.PreUtil;
import com.zj.view.RecycleViewDivider;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ShopType2Activity extends BaseActivity<ShopType2Presenter> implements ShopType2Contract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private ShopType2Adapter mShopTypeAdapter;
    private String mCategoryId;
    /**
     * Passed on as categoryName1, which the third level uses as the first segment of the path.
     */
    private String mCategoryName;

    private List<IndustryZiBean.DataBean> mList = new ArrayList<>();

    private void initData() {
        mPresenter.getShopTypeData(mCategoryId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jingy2;
    }

    @Override
    protected void initView() {
        setBackToolBar();
        setTitle(this.getString(R.string.shop_type));
        Intent intent = getIntent();
        // Both extras come from ShopType1Activity.toShopType2; the id drives the presenter query
        // in initData.
        mCategoryId = intent.getStringExtra("categoryId");
        mCategoryName = intent.getStringExtra("categoryName");
        mTvTitle.setText(mCategoryName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setHasFixedSize(true);
        mShopTypeAdapter = new ShopType2Adapter(mList);
        mShopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The next screen is started before the id is saved; if a leaf is picked there,
                // ShopType3Activity writes its own id over the same key.
                toShopType3(mList.get(position).getCategoryId(), mList.get(position).getCategoryName());
                String htmlJson = mList.get(position).getCategoryId();
                PreUtil.putString(ShopType2Activity.this, "categoryId", htmlJson);
            }
        });
        mRecycler.setAdapter(mShopTypeAdapter);
        initData();
    }

    @Override
    protected ShopType2Presenter initPresenter() {
        return new ShopType2Presenter(this);
    }

    private void toShopType3(String cateogryId, String categoryName) {
        Intent intent = new Intent(ShopType2Activity.this, ShopType3Activity.class);
        intent.putExtra("categoryId", cateogryId);
        intent.putExtra("categoryName1", mCategoryName);
        intent.putExtra("categoryName", categoryName);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            // ShopType1Activity reads only the leimu extra of this intent, and it acts on the
            // result code 10.
            Intent i = new Intent(this, ShopType1Activity.class);
            String leimu = data.getStringExtra("leimu");
            i.putExtra("leimu", leimu);
            setResult(10, i);
            finish();
        }
    }

    @Override
    public void success(List<IndustryZiBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            // setNewData gives the adapter the presenter's list while the click handler reads
            // mList; after the copy above both hold the same items. An empty reply leaves this
            // screen unchanged, unlike the third level, which finishes on one.
            mShopTypeAdapter.setNewData(list);
        }
    }

}
