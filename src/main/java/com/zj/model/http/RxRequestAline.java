/*
 * Same request builder as RxRequest, but it prefixes ApiAlineConstants.API. The stored ticket_a
 * value is sent as a ticket request parameter instead of a header, and no version header is set.
 * Null params are replaced with an empty HttpParams before signing. The method name, the path
 * after ".com" and the first value of each non-file parameter are signed by
 * EncryptUtil.encryption, and the resulting headers are added before JsonConvert parses the body
 * as the given type.
 */
package com.zj.model.http;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.zj.XmsApp;
import com.zj.common.ApiAlineConstants;
import com.zj.utils.EncryptUtil;
import com.zj.utils.PreUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求工具
 */

public class RxRequestAline {
    /**
     * 默认使用post请求，并且需要拼接标识头
     *
     */
    public static <T> Observable<T> request(String url, Type type, HttpParams params) {
        return request(HttpMethod.POST, true, url, type, params);
    }

    /**
     * 使用get请求，并且需要拼接标识头
     *
     */
    public static <T> Observable<T> request(boolean isMerchant, String url, Type type, HttpParams params) {
        return request(HttpMethod.GET, isMerchant, url, type, params);
    }




    /**
     * isReplace decides whether the ApiAlineConstants.API prefix is added; any method not listed
     * falls back to GET.
     */
    public static <T> Observable<T> request(HttpMethod method, boolean isReplace, String url, Type type, HttpParams params) {
        if (isReplace)
            url = ApiAlineConstants.API + url;
        Request request;
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.head(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.options(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.trace(url);
        } else {
            request = OkGo.get(url);
        }
        // Set directly on the request, not in params, so the ticket is sent but is not part of the
        // signed parameter map built below.
        request.params("ticket", PreUtil.getString(XmsApp.getInstance(), "ticket_a"));





        String baseUrl1 = request.getBaseUrl();
        // Same path extraction as in RxRequest: host.com/x/y becomes /x/y.
        if (!TextUtils.isEmpty(baseUrl1) && baseUrl1.contains("com")) {
            baseUrl1 = baseUrl1.substring(baseUrl1.indexOf(".com") + 4, baseUrl1.length());
        }

        String method_name = method.toString();

        // Replacing null lets the signing loop read urlParamsMap without a null check.
        if (params == null){
            params=new HttpParams();
        }
        String s1 = params.toString();


        Map<String, String> urlMp=new HashMap<>();

        LinkedHashMap<String, List<String>> urlParamsMap = params.urlParamsMap;
        // Signs only the first value per key and skips file, so a key with two values, e.g. a=1
        // and a=2, is signed as a=1.
        for (String key : urlParamsMap.keySet()) {
            System.out.println("key : " + key + " value : " + urlParamsMap.get(key));
            String s = urlParamsMap.get(key).get(0).toString();
            if (TextUtils.equals(key,"file"))
                continue;

            urlMp.put(key, s);
        }
        HttpHeaders headers1 = EncryptUtil.encryption(method_name, urlMp, baseUrl1);

        request.headers(headers1);
        // Caller parameters are added after the ticket and the signing, and every key, including
        // file, is sent.
        request.params(params);

        request.converter(new JsonConvert<T>(type));


        // ObservableBody emits just the body that JsonConvert produced; the cast to Observable<T>
        // is unchecked.
        return (Observable<T>) request.adapt(new ObservableBody());
    }
}
