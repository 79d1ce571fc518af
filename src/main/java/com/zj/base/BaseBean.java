/*
 * Public mutable fields; T is chosen separately for each endpoint's data.
 */
package com.zj.base;

/**
 * 接口返回数据统一bean：code、msg、success和泛型data，由Gson按字段名解析。
 */
public class BaseBean<T> {

    public int code;

    public String msg;

    public boolean success;

    public T data;
}
