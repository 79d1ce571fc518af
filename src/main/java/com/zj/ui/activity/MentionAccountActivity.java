/*
 * Lists the user's withdrawal accounts and returns one to the caller with result code 1013, the
 * code MentionActivity checks for its request 1012. Tapping an item's content row returns that
 * item. Tapping its delete view asks the presenter to delete it, and the row is removed when
 * deleteAccountSuccess fires. Adding an account opens AddAccountActivity, and a 1001 result for
 * request 1000 reloads the list. Pressing back returns the first account whose ftype is 0 or 1, or
 * id -1 when there is none.
 */
package com.zj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.zj.base.BaseActivity;
import com.zj.model.bean.AccountItemBean;
import com.zj.presenter.MentionAccountPresenter;
import com.zj.presenter.contract.MentionAccountContract;
import com.zj.ui.adapter.MentionAccountAdapter;
import com.zj.widgets.EmptyView;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

public class MentionAccountActivity extends BaseActivity<MentionAccountPresenter> implements MentionAccountContract
    .View{


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;


    @Override protected int getLayoutId() {
        return R.layout.act_mentionaccount;
    }
    @Override protected MentionAccountPresenter initPresenter() {
        return new MentionAccountPresenter(this);
    }

    @Override protected void autoRequest() {
        mPresenter.getAccountList();
    }

    private MentionAccountAdapter mAdapter;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<AccountItemBean> mList = new ArrayList<>();
    @Override protected void initView() {
        setBackToolBar();
        setTitle("提现账户");
        mAdapter = new MentionAccountAdapter(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for deleteAccountSuccess, which removes the row at the most recently
                // tapped position.
                mPosition = position;
                AccountItemBean item = mList.get(mPosition);
                if (view.getId() == R.id.content) {
                    Logger.i("item:_" + position);
                    finishWithData(item);
                }else if (view.getId() == R.id.tv_delete) {
                    ((MentionAccountPresenter)mPresenter).deleteAccount(item.id);
                }
            }
        });

        mAdapter.setEmptyView(new EmptyView(mActivity, "暂无绑定提现账户"));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void finishWithData(AccountItemBean item) {
        Intent data = new Intent();
        data.putExtra("ACC_ID", item.id);
        data.putExtra("ACC_LOGO", item.iconUrl);
        // ftype 0 sets ACC_IS_ALI to true, and MentionActivity answers with its Alipay icon. Any
        // other type sets it to false, so MentionActivity loads ACC_LOGO instead. ACC_INFO has the
        // same "name (number)" form in both cases.
        if (item.ftype == 0) {
            data.putExtra("ACC_IS_ALI", true);
            data.putExtra("ACC_INFO", item.bankName + " (" + item.withdrawalsNo + ")");
        }else{
            data.putExtra("ACC_IS_ALI", false);
            data.putExtra("ACC_INFO", item.bankName + " (" + item.withdrawalsNo + ")");
        }
        setResult(1013, data);
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            mPresenter.getAccountList();
        }
    }

    @Override public void getAccountListSuccess(List<AccountItemBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_addaccount)
    public void onClick() {
        Intent intent = new Intent(mActivity, AddAccountActivity.class);
        startActivityForResult(intent, 1000);
    }

    private int mPosition = -1;

    @Override public void deleteAccountSuccess() {
        // The bounds check also covers mPosition still being -1 when no item was tapped.
        if (mPosition >= 0 && mPosition < mList.size()) {
            mList.remove(mPosition);
            // Entries with ftype -1 get special handling. If exactly two remain and both are -1,
            // the list is emptied and the empty view shows. If more than two remain and the first
            // two are -1, the first is dropped. Example: [-1, -1, 1] becomes [-1, 1].
            if(mList.size() == 2 && mList.get(0).ftype == -1 && mList.get(1).ftype == -1) {
                mList.clear();
            }
            if(mList.size() > 2 && mList.get(0).ftype == -1 && mList.get(1).ftype == -1) {
                mList.remove(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        AccountItemBean item = null;
        // item is reset to null after each entry that does not match, so a loop that ends without
        // a break returns no entry.
        for (int i = 0; i < mList.size(); i++) {
            item = mList.get(i);
            if (item.ftype == 0 || item.ftype == 1) {
                break;
            }
            item = null;
        }

        if (item == null) {
            Intent data = new Intent();
            data.putExtra("ACC_ID", -1);
            setResult(1013, data);
            finish();
            return;
        }

        finishWithData(item);
    }
}
