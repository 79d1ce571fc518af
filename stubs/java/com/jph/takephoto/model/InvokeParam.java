// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/**
 * 一次被拦下的 TakePhoto 调用：目标对象、方法、参数
 */
public class InvokeParam {

    private final Object mProxy;
    private final Method mMethod;
    private final Object[] mArgs;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        mProxy = proxy;
        mMethod = method;
        mArgs = args;
    }

    public Object getProxy() {
        return mProxy;
    }

    public Method getMethod() {
        return mMethod;
    }

    public Object[] getArgs() {
        return mArgs;
    }
}
