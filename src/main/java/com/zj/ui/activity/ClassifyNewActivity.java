/*
 * Shows a three-level category picker, with one RecyclerView per level, and hands the chosen
 * category back to the activity that opened it. initView reads any preselected ids from the
 * launching intent and wires the adapters. getClassifyListAll then fills the levels top-down along
 * that preselected path, falling back to the first entry when an id is absent or unmatched. A
 * click on a level refills the levels below it from the clicked item's children. Picking a leaf,
 * or any third-level item, ends the activity through setResultBack, which reads each list at the
 * index kept in mPosition1 to mPosition3.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseActivity;
import com.zj.model.bean.Classify1Bean;
import com.zj.model.bean.Classify2Bean;
import com.zj.model.bean.Classify3Bean;
import com.zj.presenter.ClassifyNewPresenter;
import com.zj.presenter.contract.ClassifyNewContract;
import com.zj.ui.adapter.Classify1Adapter;
import com.zj.ui.adapter.Classify2Adapter;
import com.zj.ui.adapter.Classify3Adapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class ClassifyNewActivity extends BaseActivity<ClassifyNewPresenter> implements ClassifyNewContract.View {

    @BindView(R.id.recyclerview1) RecyclerView mRecyclerView1;
    @BindView(R.id.recyclerview2) RecyclerView mRecyclerView2;
    @BindView(R.id.recyclerview3) RecyclerView mRecyclerView3;

    /**
     * Selected index per level; setResultBack reads list entries at these indexes, so each must be
     * valid for its list whenever a result is built.
     */
    private int mPosition1 = 0;
    private int mPosition2 = 0;
    private int mPosition3 = 0;
    /**
     * Returns the index whose categoryId equals mCategory1, or 0 when no id was passed or none
     * matches; with ids A, B, C and mCategory1 B it returns 1. The list must not be null, which
     * the only caller checks first.
     */
    private int getPositionInList1(List<Classify1Bean> list) {
        if (TextUtils.isEmpty(mCategory1)) return 0;
        for (int i = 0; i < list.size(); i++) {
            Classify1Bean item = list.get(i);
            if (TextUtils.equals(mCategory1, item.categoryId)) return i;
        }
        return 0;
    }
    /**
     * Same search as level one, but a null list also yields 0.
     */
    private int getPositionInList2(List<Classify2Bean> list) {
        if (TextUtils.isEmpty(mCategory2) || list == null) return 0;
        for (int i = 0; i < list.size(); i++) {
            Classify2Bean item = list.get(i);
            if (TextUtils.equals(mCategory2, item.categoryId)) return i;
        }
        return 0;
    }
    private int getPositionInList3(List<Classify3Bean> list) {
        if (TextUtils.isEmpty(mCategory3) || list == null) return -1;//-1表示未指定三级分类，保留当前位置
        for (int i = 0; i < list.size(); i++) {
            Classify3Bean item = list.get(i);
            if (TextUtils.equals(mCategory3, item.categoryId)) return i;
        }
        // An id that matches nothing is treated like no id, so the previous third-level position
        // survives.
        return -1;
    }


    /**
     * These list objects are handed to the adapters in initView; the setList methods clear and
     * refill them in place and never reassign the fields.
     */
    private List<Classify1Bean> mList1 = new ArrayList<>();
    private List<Classify2Bean> mList2 = new ArrayList<>();
    private List<Classify3Bean> mList3 = new ArrayList<>();
    private Classify1Adapter mAdapter1;
    private Classify2Adapter mAdapter2;
    private Classify3Adapter mAdapter3;

    /**
     * A negative position leaves mPosition1 unchanged. A null or empty list hides the level and
     * leaves mList1 empty, yet the stored position is still pushed to the adapter.
     */
    private void setList1(int positon, List<Classify1Bean> list) {
        if (positon >= 0) mPosition1 = positon;
        mList1.clear();
        if (list != null && list.size() > 0) {
            mList1.addAll(list);
            mAdapter1.setPosition(mPosition1);
            mRecyclerView1.setVisibility(android.view.View.VISIBLE);
        } else {
            mAdapter1.setPosition(mPosition1);
            mRecyclerView1.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Same rules as setList1, applied to level two.
     */
    private void setList2(int positon, List<Classify2Bean> list) {
        if (positon >= 0) mPosition2 = positon;
        mList2.clear();
        if (list != null && list.size() > 0) {
            mList2.addAll(list);
            mAdapter2.setPosition(mPosition2);
            mRecyclerView2.setVisibility(android.view.View.VISIBLE);
        } else {
            mAdapter2.setPosition(mPosition2);
            mRecyclerView2.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Same rules as setList1; this is the only level that receives -1 from its position lookup.
     */
    private void setList3(int positon, List<Classify3Bean> list) {
        if (positon >= 0) mPosition3 = positon;
        mList3.clear();
        if (list != null && list.size() > 0) {
            mList3.addAll(list);
            mAdapter3.setPosition(mPosition3);
            mRecyclerView3.setVisibility(android.view.View.VISIBLE);
        } else {
            mAdapter3.setPosition(mPosition3);
            mRecyclerView3.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Preselected ids from the launching intent; any may be null, and that level then falls back
     * to its default position.
     */
    private String mCategory1;
    private String mCategory2;
    private String mCategory3;

    /**
     * position is the picked level, 1 to 3; the id comes from that level and the name joins that
     * level's name with those above it using '>', so a level-3 pick of Food, Fruit, Apple gives
     * Food>Fruit>Apple. Any other value sends empty strings. Both values go back under result code
     * 1017 and the activity finishes.
     */
    private void setResultBack(int position) {
        String nameStr = "";
        String categoryId = "";
        String name1 = "";
        String name2 = "";
        String name3 = "";
        if (position == 1) {
            categoryId = mList1.get(mPosition1).categoryId;
            name1 = mList1.get(mPosition1).categoryName;
            nameStr = name1;
        } else if (position == 2) {
            categoryId = mList2.get(mPosition2).categoryId;
            name1 = mList1.get(mPosition1).categoryName;
            name2 = mList2.get(mPosition2).categoryName;
            nameStr = name1;
        } else if (position == 3) {
            categoryId = mList3.get(mPosition3).categoryId;
            name1 = mList1.get(mPosition1).categoryName;
            name2 = mList2.get(mPosition2).categoryName;
            name3 = mList3.get(mPosition3).categoryName;
            nameStr = name1;
        }
        // An empty level-two name leaves just name1, even when name3 is set.
        if (!TextUtils.isEmpty(name2)) {
            if (TextUtils.isEmpty(name3)) nameStr = name1 + ">" + name2;
            else nameStr = name1 + ">"+ name2 + ">" + name3;
        }

        Intent intent = new Intent();
        intent.putExtra("CLASSIFY_NAME_STR", nameStr);
        intent.putExtra("CATEGORY_ID", categoryId);
        setResult(1017, intent);
        finish();
    }

    @Override protected void autoRequest() {
        mPresenter.getAllList();
    }

    /**
     * Must run before getClassifyListAll, because the setList methods use the adapters created
     * here.
     */
    @Override protected void initView() {
        setBackToolBar();
        setTitle("\u7ecf\u8425\u7c7b\u76ee");
        mCategory1 = getIntent().getStringExtra("CATEGORY_1");
        mCategory2 = getIntent().getStringExtra("CATEGORY_2");
        mCategory3 = getIntent().getStringExtra("CATEGORY_3");

        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView3.setLayoutManager(new LinearLayoutManager(this));
        mAdapter1 = new Classify1Adapter(mList1);
        mAdapter2 = new Classify2Adapter(mList2);
        mAdapter3 = new Classify3Adapter(mList3);

        // A first-level pick resets level two to its first entry and level three to that entry's
        // children; a first-level item with no children is returned at once.
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition1 = position;
                mAdapter1.setPosition(mPosition1);
                List<Classify2Bean> list2 = mList1.get(position).items;
                setList2(0, list2);
                if (mList2.size() == 0) {
                    setResultBack(1);
                    return;
                }

                // If list3 is null or empty, setList3 hides level three and this click returns no
                // result.
                List<Classify3Bean> list3 = mList2.get(0).items;
                setList3(0, list3);
            }
        });
        // A second-level pick reloads level three from its children and, when there are none,
        // returns the second-level category.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition2 = position;
                mAdapter2.setPosition(mPosition2);
                List<Classify3Bean> list3 = mList2.get(position).items;
                setList3(0, list3);
                if (mList3.size() == 0) {
                    setResultBack(2);
                }
            }
        });
        // Any third-level pick is final and returns that category.
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition3 = position;
                mAdapter3.setPosition(mPosition3);
                setResultBack(3);
            }
        });
        mRecyclerView1.setAdapter(mAdapter1);
        mRecyclerView2.setAdapter(mAdapter2);
        mRecyclerView3.setAdapter(mAdapter3);
    }

    @Override protected ClassifyNewPresenter initPresenter() {
        return new ClassifyNewPresenter(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    /**
     * A null tree is ignored. Each step stops when its level comes out empty, so deeper levels
     * keep whatever they held before; a preselected path such as index 1, then 0, then 2 is shown
     * with each level's adapter set to that index.
     */
    @Override public void getClassifyListAll(List<Classify1Bean> list) {
        if (list == null) return;
        int p1 = getPositionInList1(list);
        setList1(p1, list);
        if (mList1.size() == 0) return;
        List<Classify2Bean> list2 = mList1.get(p1).items;
        int p2 = getPositionInList2(list2);
        setList2(p2, list2);
        if (mList2.size() == 0) return;
        List<Classify3Bean> list3 = mList2.get(p2).items;
        int p3 = getPositionInList3(list3);
        setList3(p3, list3);
    }



}
