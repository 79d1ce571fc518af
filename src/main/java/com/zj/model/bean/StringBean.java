/*
 * Receives a response whose data is a bare string and rewraps it as BaseBean<DataOther>, so it
 * fits code that expects that type.
 */
package com.zj.model.bean;

import com.zj.base.BaseBean;

/**
 * 返回数据统一bean
 */

public class StringBean {

    public boolean success;
    public String msg;
    public int code;
    public String data;

    /**
     * 转成BaseBean<DataOther>，data包成DataOther
     */
    public BaseBean<DataOther> toLzyResponse() {
        BaseBean<DataOther> response = new BaseBean<>();
        response.code = code;
        response.msg = msg;
        response.success = success;
        // Only data is wrapped; code, msg and success are copied over unchanged.
        response.data = new DataOther(data);
        return response;
    }
}
