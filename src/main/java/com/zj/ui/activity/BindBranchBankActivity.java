/*
 * Lets the user pick a branch of a bank and returns it to the caller. The bank code, city code,
 * bank name and any current branch id come from the Intent. The first request sends an empty
 * keyword, and typing or the keyboard's search action re-queries with the text. Results replace
 * the list, the current branch is pre-marked, and tapping a row finishes with result code 202
 * carrying that row's id, name and branchId.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseActivity;
import com.zj.model.bean.BankChildBean;
import com.zj.presenter.BindBranchBankPresenter;
import com.zj.presenter.contract.BindBranchBankContract;
import com.zj.ui.adapter.BindBranchBankAdapter;
import com.zj.utils.SearchTextWatcher;
import com.zj.view.RecycleViewDivider;
import com.zj.widgets.ClearEditText;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择开户支行
 */
public class BindBranchBankActivity extends BaseActivity<BindBranchBankPresenter> implements BindBranchBankContract.View {

    @BindView(R.id.et_content)
    ClearEditText mEtSearch;
    @BindView(R.id.rc_branch_bank)
    RecyclerView mRcBranchBank;

    private List<BankChildBean> mData = new ArrayList<>();
    private BindBranchBankAdapter mAdapter;
    private String mBankCode;
    /**
     * Holds the caller's current selection. When it is empty, no row is pre-marked.
     */
    private String mBranchBankId;
    private String mCityCode;
    private String mBankName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_branch_bank;
    }

    @Override
    protected BindBranchBankPresenter initPresenter() {
        return new BindBranchBankPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("选择开户支行");
        setBackToolBar();
        mRcBranchBank.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, R.drawable.recycler_line));
        mRcBranchBank.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRcBranchBank.setLayoutManager(manager);
        mRcBranchBank.setHasFixedSize(true);
        mAdapter = new BindBranchBankAdapter(mData);
        mAdapter.setEmptyView(new EmptyView(mActivity,R.drawable.empty1,R.string.empty_branch_bank));
        mRcBranchBank.setAdapter(mAdapter);
        initEvent();

        mBankCode = getIntent().getStringExtra("bankCode");
        mCityCode = getIntent().getStringExtra("cityCode");
        mBranchBankId = getIntent().getStringExtra("branchBankId");
        mBankName = getIntent().getStringExtra("bankName");
    }

    @Override
    protected void autoRequest() {
        // Uses fields filled in initView, so it relies on initView having run first. The empty
        // string stands for "no keyword" on the first load.
        mPresenter.getBankChildList(mBankCode,mCityCode,"",mBankName);
    }

    @Override
    public void getBankChildListSuccess(List<BankChildBean> childBeanList) {
        // A null list leaves the previous rows on screen.
        if (childBeanList != null) {
            mData.clear();
            mData.addAll(childBeanList);
            if (!TextUtils.isEmpty(mBranchBankId)){
                for (int i = 0; i < childBeanList.size(); i++) {
                    if (TextUtils.equals(childBeanList.get(i).branchId,mBranchBankId)){
                        // The same bean objects were just added to mData, so setting the flag here
                        // marks the row the adapter shows. Every row whose branchId equals
                        // mBranchBankId is marked, so duplicate ids would mark more than one row.
                        childBeanList.get(i).isCheckImage = true;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initEvent() {
        mEtSearch.addTextChangedListener(new SearchTextWatcher(new SearchTextWatcher.SearchCallback() {
            @Override
            public void getKeywords(String keywords) {
                // SearchTextWatcher decides when to call back with a keyword. Each callback runs a
                // fresh query, and its result replaces the list through getBankChildListSuccess.
                mPresenter.getBankChildList(mBankCode,mCityCode,keywords,mBankName);
            }
        }));
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getBankChildList(mBankCode,mCityCode,mEtSearch.getText().toString(),mBankName);
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankChildBean bean = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("BankChildId",bean.id);
                intent.putExtra("branchBankName",bean.branchName);
                intent.putExtra("branchBankId",bean.branchId);
                // The caller receives code 202 and reads the three extras "BankChildId",
                // "branchBankName" and "branchBankId".
                BindBranchBankActivity.this.setResult(202,intent);
                finish();
            }
        });
    }
}
