/*
 * Base for presenter-backed fragments. onAttach keeps the host as a BaseActivity, and onCreateView
 * inflates the layout and creates the presenter only once per instance. onViewCreated binds views,
 * calls initViews and then tries the first autoRequest; setUserVisibleHint also drives
 * autoRequest. The loading dialog lives on the host activity, and onDestroyView detaches the
 * presenter and disposes collected subscriptions.
 */
package com.zj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zj.ui.dialog.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView{

    private   CompositeDisposable mCompositeDisposable;
    protected Context             mContext;
    protected T                   mPresenter;
    protected BaseActivity        mActivity;
    protected View                mView;
    protected boolean isViewPrepared      = false; // 界面是否已准备完毕
    private   boolean hasFetchData        = false; // 是否已触发过懒加载
    private   boolean isLazyRequest       = false; //是否懒加载

    //加载对话框显示
    @Override
    public void showProgress() {
        // The dialog is stored on the host activity, so all fragments of one BaseActivity share a
        // single loading dialog; mActivity must already have been set by onAttach.
        if(mActivity.mLoadingDialog==null){
            mActivity.mLoadingDialog = new LoadingDialog(mActivity);
        }
        mActivity.mLoadingDialog.show();
    }

    //加载对话框隐藏
    @Override
    public void hideProgress() {
        if(mActivity.mLoadingDialog!=null){
            mActivity.mLoadingDialog.dismiss();
        }
    }

    //小吐司显示
    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            mContext = context;
        } else {
            mContext = getActivity();
        }
        // The cast throws ClassCastException unless the host extends BaseActivity.
        mActivity = (BaseActivity) mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mView survives onDestroyView, so a recreated view reuses the same tree; that is why
        // onDestroyView first removes it from its old parent, since a View that has a parent
        // cannot be added again.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        if(mPresenter==null){
            mPresenter = initPresenter();
        }

        return mView;
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    public void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ViewGroup) mView.getParent()).removeView(mView);
        if(mPresenter!=null){
            mPresenter.detachView();
        }

        // A disposed CompositeDisposable disposes anything added later, so it is dropped here and
        // addDisposable creates a new one for later subscriptions.
        dispose();
    }

    public void addDisposable(Disposable subscription){
        if(mCompositeDisposable == null){
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void dispose() {
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //该方法是在onCreateView之后调用的

        ButterKnife.bind(this, mView);

        // Set before the check below, which requires it; it is never reset, not even in
        // onDestroyView.
        isViewPrepared = true;
        initViews();
        // Covers the case where the visibility hint became true before the view existed.
        lazyLoadIfPrepared();
    }

    /**
     * 是否自动加载、默认根据用户是否可见自动加载
     */
    protected void autoRequest(){

    }

    public void setLazyRequest(boolean isLazyRequest) {
        this.isLazyRequest = isLazyRequest;
    }

    /**
     * hasFetchData is only ever set and never cleared, so this path calls autoRequest at most once
     * per instance.
     */
    private void lazyLoadIfPrepared() {

        // 用户可见且没有触发过懒加载且界面已经准备完毕
        if (getUserVisibleHint() && !hasFetchData &&isViewPrepared) {

            hasFetchData = true;
            autoRequest();
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example in a pager: an offscreen page gets its view while the hint is false, so nothing
        // loads; when the hint later turns true, autoRequest runs. With isLazyRequest false (the
        // default), every later setUserVisibleHint(true) calls autoRequest again.
        if (isVisibleToUser) {
            // 此处不能用isHidden判断，当往前滑的时候这个Fragment对用户还是showing的，后面的Fragment也会随着创建
            // setUserVisibleHint在oncreateView 之前执行.
            if (isLazyRequest){
                lazyLoadIfPrepared();
            }else {
                lazyLoadPrepared();
            }
        }
    }

    /**
     * Unlike lazyLoadIfPrepared, this ignores hasFetchData, yet it still sets the flag so a later
     * lazyLoadIfPrepared call does not request again.
     */
    private void lazyLoadPrepared() {

        // 用户可见且界面已经准备完毕
        if (getUserVisibleHint() &&isViewPrepared) {

            hasFetchData = true;
            autoRequest();
        }

    }
}
