/*
 * Builds OkGo requests that yield RxJava Observables of T. The two short overloads fix the method
 * to POST or GET. The main overload optionally prefixes ApiConstants.API and adds the stored
 * ticket and a fixed version header. It then passes the method name, the URL path after ".com" and
 * the first value of each non-file URL parameter to EncryptUtil.encryption, and adds the returned
 * headers. The body is parsed by JsonConvert with the given type.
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
import com.zj.common.ApiConstants;
import com.zj.utils.EncryptUtil;
import com.zj.utils.PreUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RxRequest {

    /**
     * POST with the ApiConstants.API prefix always applied.
     */
    public static <T> Observable<T> request(String url, Type type,HttpParams params) {
        return request(HttpMethod.POST, true, url, type, params);
    }

    /**
     * GET; isMerchant alone decides whether the prefix is added.
     */
    public static <T> Observable<T> request(boolean isMerchant, String url, Type type,HttpParams params) {
        return request(HttpMethod.GET, isMerchant, url, type, params);
    }

    public static <T> Observable<T> request(HttpMethod method, boolean isMerchant, String url, Type type, HttpParams params) {
        if (isMerchant)
            url = ApiConstants.API + url;


        // 获取Token
          String merchantTokenBB = PreUtil.getString(XmsApp.getInstance(), "ticket_b");

        Request request;
        // Any method not listed below falls back to GET.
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

        request.headers("C-User-ticket", merchantTokenBB);
        String version = "2.3.5";
        request.headers("X-Ca-Version", version);

        String baseUrl1 = request.getBaseUrl();

        // Keeps only the text after the first ".com" for signing, e.g. host.com/x/y becomes /x/y.
        if (!TextUtils.isEmpty(baseUrl1) && baseUrl1.contains("com")) {
            baseUrl1 = baseUrl1.substring(baseUrl1.indexOf(".com") + 4, baseUrl1.length());
        }

        String method_name = method.toString();

        // Only the first value of each key is signed and the file key is skipped; with null params
        // an empty map is signed.
        Map<String, String> urlMp = new HashMap<>();
        if (params != null) {
            LinkedHashMap<String, List<String>> urlParamsMap = params.urlParamsMap;
            for (String key : urlParamsMap.keySet()) {
                System.out.println("key : " + key + " value : " + urlParamsMap.get(key));
                String s = urlParamsMap.get(key).get(0).toString();
                if (TextUtils.equals(key, "file"))
                    continue;
                urlMp.put(key, s);
            }
        }
        // Signature headers are added on top of the ticket and version headers already set.
        HttpHeaders headers = EncryptUtil.encryption(method_name, urlMp, baseUrl1);
        request.headers(headers);

        // Parameters are attached after signing, and all of them, including file, are still sent.
        request.params(params);
        request.converter(new JsonConvert<T>(type));
        // ObservableBody emits only the converted body; the cast to Observable<T> is unchecked.
        return (Observable<T>) request.adapt(new ObservableBody());
    }
}
