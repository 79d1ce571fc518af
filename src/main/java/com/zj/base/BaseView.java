/*
 * Progress and message callbacks, implemented by BaseFragment.
 */
package com.zj.base;

public interface BaseView {

    /**
     * 展示进度条
     */
    void showProgress();

    /**
     * 隐藏进度条
     */
    void hideProgress();

    /*
     *提示信息
     */
    void showMsg(String msg);



}
