/*
 * Lets the user search for a bank and pick one, returning the choice to the calling screen.
 * initView sets up the list and adapter over mData, wires the search and click events, then reads
 * the caller's extras. autoRequest starts the first load, and each presenter reply arrives in
 * getBankListSuccess, which refills mData and marks entries matching the caller's supperCode.
 * Tapping an entry sends its id, name, code and supperCode back with result code 201 and closes
 * the screen.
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
import com.zj.model.bean.BankBean;
import com.zj.presenter.BindTrunkBankPresenter;
import com.zj.presenter.contract.BindTrunkBankContract;
import com.zj.ui.adapter.BindBankAdapter;
import com.zj.utils.SearchTextWatcher;
import com.zj.view.RecycleViewDivider;
import com.zj.widgets.ClearEditText;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class BindTrunkBankActivity extends BaseActivity<BindTrunkBankPresenter> implements BindTrunkBankContract.View {
    @BindView(R.id.et_content)
    ClearEditText mEtSearch;
    @BindView(R.id.rc_trunk_bank)
    RecyclerView mRcTrunkBank;

    /**
     * The adapter is built on this same list instance, so it is only changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<BankBean> mData = new ArrayList<>();//数据源

    private BindBankAdapter mAdapter;

    private String mBankCode;
    private String mSupperCode;//上级支行编号

    /**
     * Must run after mAdapter is created in initView, or setting the item click listener fails on
     * a null adapter.
     */
    private void initEvent() {
        //设置搜索框文字监听
        mEtSearch.addTextChangedListener(new SearchTextWatcher(new SearchTextWatcher.SearchCallback() {
            @Override
            public void getKeywords(String str) {
                //按关键字获取银行列表
                mPresenter.getBankList(str);
            }
        }));
        //设置搜索框的软键盘搜索事件
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed here; other actions return false
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getBankList(mEtSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        //设置adapter的条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which works because mData is the adapter's
                // own list.
                BankBean bankBean = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankId", bankBean.id);
                intent.putExtra("bankName", bankBean.name);
                intent.putExtra("bankCode", bankBean.code);
                intent.putExtra("supperCode", bankBean.supperCode);
                //返回结果
                setResult(201, intent);
                finish();
            }
        });
    }

    @Override
    protected void autoRequest() {
        // The first load uses an empty keyword, the same call the search box makes with typed
        // text.
        mPresenter.getBankList("");
    }

    @Override
    public void getBankListSuccess(List<BankBean> list) {
        // A null reply leaves the current list on screen, while an empty list clears it and lets
        // the empty view show.
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            //设置最后选中的条目
            if (!TextUtils.isEmpty(mSupperCode)) {
                for (int i = 0; i < list.size(); i++) {
                    // These items are the same objects just added to mData, so flagging them here
                    // marks the adapter's data. Every entry with a matching supperCode is flagged,
                    // so more than one can be checked.
                    if (TextUtils.equals(list.get(i).supperCode, mSupperCode)) {
                        list.get(i).isCheckImage = true;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        setTitle("选择开户银行");
        setBackToolBar();

        //设置分割线
        mRcTrunkBank.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.recycler_line));
        mRcTrunkBank.setNestedScrollingEnabled(false);
        //设置线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRcTrunkBank.setLayoutManager(linearLayoutManager);
        mRcTrunkBank.setHasFixedSize(true);
        //初始化adapter
        mAdapter = new BindBankAdapter(mData);
        // Shown by the adapter whenever mData is empty, for example after a search with no
        // matches.
        mAdapter.setEmptyView(new EmptyView(mActivity, R.drawable.empty1, getString(R.string
                .empty_branch_bank)));
        mRcTrunkBank.setAdapter(mAdapter);

        // Called only after mAdapter exists, because initEvent attaches a listener to it.
        initEvent();

        mBankCode = getIntent().getStringExtra("bankCode");
        //获取上级支行编号
        mSupperCode = getIntent().getStringExtra("supperCode");
    }

    @Override
    protected BindTrunkBankPresenter initPresenter() {
        return new BindTrunkBankPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_trunk_bank;
    }
}
