/*
 * Signs each request before it is sent and parses its JSON reply. onStart trims the base URL to
 * the part after ".com" and collects the first value of each URL parameter, except "file". It
 * passes the method, parameters and path to YXJianMingUtil.encryption and attaches the returned
 * headers to the request. convertResponse reads the body with Gson into T, using either the Type
 * or the Class given at construction. Subclasses handle the parsed result.
 */
package com.zj.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描    述：泛型为JavaBean的Json回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target type for generic results such as lists; only the Type constructor sets it, otherwise
     * it stays null.
     */
    private Type mType;
    private Class<T> mClazz;

    public JsonCallback(Type type) {
        mType = type;
    }

    public JsonCallback(Class<T> clazz) {
        mClazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        HttpMethod method = request.getMethod();
        String baseUrl = request.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("com")) {
            String substring = baseUrl.substring(baseUrl.indexOf(".com") + 4, baseUrl.length());
            baseUrl = substring;
        }
        String methodstr = method.toString();
        HttpParams params = request.getParams();
        String string = params.toString();
        LinkedHashMap irMaps = params.urlParamsMap;
        Map<String, String> map = new HashMap<String, String>();
        // Each key maps to a list of values, and only its first value is signed, e.g. "page" with
        // ["2","3"] signs page=2. Entries under "file" stay out of the signed map.
        for (String key : (Set<String>) irMaps.keySet()) {
            System.out.println("key : " + key + " value : " + irMaps.get(key));
            String string1 = ((List) irMaps.get(key)).get(0).toString();
            if (TextUtils.equals(key, "file")) {

            } else {
                map.put(key, string1);
            }

        }
        HttpHeaders headers = YXJianMingUtil.encryption(methodstr, map, baseUrl);
        // The headers are added after super.onStart, so each request made through this callback
        // carries the signature headers.
        request.headers(headers);
    }

    /**
     * 解析网络返回的 response 对象,生成onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // An empty body gives null data instead of a parse.
        if (body == null) return null;
        T data = null;
        // Map fields are read through GsonUtil.MapTypeAdapter.
        Gson gson = new GsonBuilder().registerTypeAdapter(Map.class, new GsonUtil.MapTypeAdapter()).create();
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Each constructor sets only one of mType and mClazz, so only one parse runs on the
        // single-use reader. A parse failure goes on to onError.
        if (mType != null) data = gson.fromJson(jsonReader, mType);
        if (mClazz != null) data = gson.fromJson(jsonReader, mClazz);

        return data;
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
    }
}
