/*
 * Presenter contract; BaseFragment calls detachView from onDestroyView.
 */
package com.zj.base;

public interface BasePresenter {
    /**
     * 解除绑定view，一般在activity或者fragment的ondestroy()中调用
     */
    void detachView();
}
