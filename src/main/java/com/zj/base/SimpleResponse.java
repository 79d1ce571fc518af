/*
 * Holds a response's code, msg and success flag; toBaseResponse copies these three into a new
 * BaseBean.
 */
package com.zj.base;

public class SimpleResponse {
    public int code;

    public String msg;

    public boolean success;

    public BaseBean toBaseResponse(){
        BaseBean response = new BaseBean();
        response.code = code;
        response.msg = msg;
        response.success = success;
        return response;
    }
}
