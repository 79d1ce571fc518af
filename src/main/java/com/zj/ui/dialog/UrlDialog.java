/*
 * Lists the current API base address and the saved test address, skipping empty and duplicate
 * entries. Tapping an entry switches ApiConstants.API for the process, saves it under
 * Constants.APP_TEST_URL and closes the dialog.
 */
package com.zj.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.common.ApiConstants;
import com.zj.common.Constants;
import com.zj.model.bean.UrlBean;
import com.zj.ui.adapter.UrlAdapter;
import com.zj.utils.PreUtil;
import com.zj.youxms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换接口地址：列出当前地址和保存过的地址，选中后生效并保存
 */
public class UrlDialog extends Dialog {

    private List<UrlBean> mList = new ArrayList<>();

    public UrlDialog(@NonNull Context context) {
        super(context, R.style.DialogBaseTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_url);
        // The current address is added first, so a saved address equal to it appears only once,
        // under the current label.
        addUrl("当前地址", ApiConstants.API);
        addUrl("保存的地址", PreUtil.getString(getContext(), Constants.APP_TEST_URL));

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also receives the active address, separately from the list.
        UrlAdapter adapter = new UrlAdapter(mList, ApiConstants.API);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String url = mList.get(position).url;
                // This changes a static value, so the new address applies to later requests in the
                // process; the saved copy is what gets listed next time.
                ApiConstants.API = url;
                PreUtil.putString(getContext(), Constants.APP_TEST_URL, url);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void addUrl(String name, String url) {
        // Null or empty URLs and URLs already in the list are skipped, compared by exact string
        // equality.
        if (TextUtils.isEmpty(url)) return;
        for (UrlBean bean : mList) {
            if (TextUtils.equals(bean.url, url)) return;
        }
        UrlBean bean = new UrlBean();
        bean.name = name;
        bean.url = url;
        mList.add(bean);
    }
}
