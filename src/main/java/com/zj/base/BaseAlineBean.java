/*
 * Generic wrapper in which data holds the payload of type T.
 */
package com.zj.base;

/**
 * ServerApiAline接口返回数据统一bean：status为0表示失败，showMessage为提示信息。
 */
public class BaseAlineBean<T> {

    public int status;

    public String showMessage;

    public T data;
}
