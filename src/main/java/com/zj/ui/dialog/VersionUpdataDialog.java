/*
 * Bottom dialog showing VersionConfigBean options as a single-choice list. Tapping a row records
 * its position and passes it to the adapter. Confirm hands the selected item to the callback and
 * closes; cancel notifies the callback and closes.
 */
package com.zj.ui.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.base.BaseDialog;
import com.zj.model.bean.VersionConfigBean;
import com.zj.ui.adapter.VersionUpdataAdapter;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择开通版本的价格（单选），确定后回调选中项
 */
public class VersionUpdataDialog extends BaseDialog implements View.OnClickListener {

    public interface Callback {
        void confirm(VersionConfigBean versionConfigBean);

        void cancel();
    }

    private Callback mCallback;
    private List<VersionConfigBean> mList = new ArrayList<>();
    /**
     * Defaults to 0, so confirming without tapping returns the first item.
     */
    private int mPosition = 0;

    public static VersionUpdataDialog newInstance(ArrayList<VersionConfigBean> list) {
        VersionUpdataDialog dialog = new VersionUpdataDialog();
        // The list is kept in a field, not in the arguments bundle, and the caller's list object
        // is used as it is.
        dialog.mList = list;
        Bundle bundle = new Bundle();
        bundle.putInt("DIALOG_STYLE", DIALOG_STYLE_BOTTOM);
        bundle.putInt("DIALOG_THEME", R.style.DialogBaseTheme);
        bundle.putBoolean("DIALOG_CANCELABLE", true);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_version_updata;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final VersionUpdataAdapter adapter = new VersionUpdataAdapter(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mPosition = position;
                // Keeps the adapter's selected position in step with mPosition.
                adapter.setPosition(position);
            }
        });
        recyclerView.setAdapter(adapter);
        mView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mView.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mCallback != null) {
                    mCallback.cancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // With an empty list, 0 < 0 fails, so confirm does nothing and the dialog stays
                // open.
                if (mPosition < mList.size()) {
                    if (mCallback != null) {
                        mCallback.confirm(mList.get(mPosition));
                    }
                    dismiss();
                }
                break;
        }
    }
}
