/*
 * Base class for the app's screens, typed by presenter. onCreate runs a fixed sequence: it sets
 * the layout from getLayoutId, binds views with ButterKnife, registers with XmsApp, creates the
 * presenter, then calls getIntentData, initView and autoRequest. Because of this order, those
 * hooks can use bound views and mPresenter. The class implements BaseView's loading dialog and
 * toast, sets up a toolbar back button, and maps message types to detail screens. onDestroy
 * reverses the setup.
 */
package com.zj.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.zj.XmsApp;
import com.zj.ui.activity.BusinessDetailActivity;
import com.zj.ui.activity.SKBusinessDetailActivity;
import com.zj.ui.activity.WebActivity;
import com.zj.ui.activity.YouServerDetailActivity;
import com.zj.ui.dialog.LoadingDialog;
import com.zj.utils.NumUtil;
import com.zj.youxms.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有页面的基类：设置布局、绑定控件、创建Presenter，提供标题栏、加载框和提示。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Holds whatever initPresenter returned; it may be null.
     */
    protected P            mPresenter;
    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts and intents.
     */
    protected BaseActivity mActivity;
    /**
     * Created lazily by showProgress and reused afterwards.
     */
    LoadingDialog          mLoadingDialog;
    /**
     * Created on the first addDisposable and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, otherwise the bound views are not found.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mActivity = this;
        if (XmsApp.getInstance() != null) {
            XmsApp.getInstance().addActivity(this);
        }
        mPresenter = initPresenter();
        getIntentData();
        initView();
        autoRequest();
    }

    protected abstract int getLayoutId();

    /**
     * May return null; onDestroy then skips detachView.
     */
    protected abstract P initPresenter();

    protected abstract void initView();

    /**
     * 读取传入的参数，在initView之前调用
     */
    protected void getIntentData() {

    }

    /**
     * 进入页面时的请求，在initView之后调用
     */
    protected void autoRequest() {

    }

    /**
     * 标题栏返回键
     */
    protected void setBackToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar skip all toolbar setup.
        if (toolbar == null) return;
        ImmersionBar.setTitleBar(mActivity, toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // 有自定义标题时隐藏Toolbar自带标题
            getSupportActionBar().setDisplayShowTitleEnabled(findViewById(R.id.toolbar_title) == null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 设置显示返回键
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * setTitle(int)也经过这里
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A TextView with id toolbar_title receives the text. Otherwise super.setTitle already
        // updates an installed action bar, so the toolbar is written directly only when none is
        // installed.
        View titleView = findViewById(R.id.toolbar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        } else {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null && getSupportActionBar() == null) {
                toolbar.setTitle(title);
            }
        }
    }

    //加载对话框显示
    @Override
    public void showProgress() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        // Showing a dialog on a finishing activity can throw a window error, so show is skipped in
        // that case.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    //加载对话框隐藏
    @Override
    public void hideProgress() {
        // Safe to call when the dialog was never shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    //小吐司显示
    @Override
    public void showMsg(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Subscriptions added here are cleared in onDestroy.
     */
    protected void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    /**
     * 消息详情：S100 YOU选商家、S101 商服商家、S102 YOU掌柜商家，msgExt为店铺id；S200 公告网页、S201 外部链接，msgExt为地址
     */
    public void startDetailActivity(String msgType, String msgExt) {
        // A null type does nothing, and unknown types match no case, so no screen opens.
        if (msgType == null) return;
        Intent intent;
        switch (msgType) {
            case "S100":
                intent = new Intent(mActivity, YouServerDetailActivity.class);
                // The shop id is passed as an int converted by NumUtil.string2Int.
                intent.putExtra("shopId", NumUtil.string2Int(msgExt));
                startActivity(intent);
                break;
            case "S101":
                intent = new Intent(mActivity, BusinessDetailActivity.class);
                intent.putExtra("shopId", NumUtil.string2Int(msgExt));
                startActivity(intent);
                break;
            case "S102":
                intent = new Intent(mActivity, SKBusinessDetailActivity.class);
                intent.putExtra("shopId", NumUtil.string2Int(msgExt));
                startActivity(intent);
                break;
            case "S200":
                intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("WEB_TITLE", "消息详情");
                // The address is passed on to WebActivity unchanged.
                intent.putExtra("WEB_URL", msgExt);
                startActivity(intent);
                break;
            case "S201":
                // An empty S201 address opens nothing; otherwise the system chooses an app to view
                // the address.
                if (!TextUtils.isEmpty(msgExt)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msgExt));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the activity's window.
        hideProgress();
        if (mCompositeDisposable != null) {
            // clear() cancels the pending subscriptions and keeps the container reusable.
            mCompositeDisposable.clear();
        }
        if (mPresenter != null) {
            // Lets the presenter cancel its own requests for this view.
            mPresenter.detachView();
        }
        if (XmsApp.getInstance() != null) {
            XmsApp.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }
}
