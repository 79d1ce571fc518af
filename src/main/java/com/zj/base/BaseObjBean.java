/*
 * Holds a response's code, msg, success flag and untyped data; toBaseResponse copies all but data
 * into a new BaseBean.
 */
package com.zj.base;

public class BaseObjBean {
    public int code;

    public String msg;

    public boolean success;

    public Object data;

    public BaseBean toBaseResponse(){
        BaseBean response = new BaseBean();
        response.code = code;
        response.msg = msg;
        response.success = success;
        return response;
    }
}
