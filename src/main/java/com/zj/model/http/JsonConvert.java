/*
 * OkGo Converter that turns an okhttp Response into the type T given at construction.
 * convertResponse chooses a path from that type. Null or String goes through StringBean. A
 * parameterized type first gets an envelope check on a buffered copy of the body. A plain class
 * has String, JSONObject and JSONArray special cases. Any other Type goes straight to Gson through
 * Convert.
 */
package com.zj.model.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.zj.base.BaseBean;
import com.zj.base.BaseObjBean;
import com.zj.base.SimpleResponse;
import com.zj.model.bean.StringBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private static final Charset UTF8 = Charset.forName("UTF-8");


    /**
     * Stays null when the no-arg constructor is used, which sends convertResponse down the
     * StringBean path.
     */
    private Type type;

    /**
     * 构造方法，传入要解析成的对象类型
     *
     * @param type Type
     */
    JsonConvert(Type type) {
        this.type = type;
    }
    JsonConvert() {}
    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Null is checked first, so the instanceof checks below only see a real type.
        if (type == null || type == String.class) {
            ResponseBody body = response.body();
            if (body == null) return null;
            // The whole body text is parsed into a StringBean, and its toLzyResponse() result is
            // returned through an unchecked cast to T.
            StringBean bean = new Gson().fromJson(body.string(), StringBean.class);
            response.close();
            return (T) bean.toLzyResponse();
        } else if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class<?>) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            // Only this branch reads through the JsonReader; the other branches read the body as a
            // string.
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }


    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        BufferedSource source = body.source();
        // Asking for Long.MAX_VALUE bytes makes the source buffer the entire body, so it can be
        // inspected below without being consumed.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // Defaults to UTF-8; a Content-Type such as application/json;charset=GBK switches it, and
        // charset(UTF8) keeps UTF-8 when the header names none.
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        // Reading from a clone leaves the original buffer's bytes in place for the second parse.
        StringBuilder sb = new StringBuilder(buffer.clone().readString(charset));
        // First pass parses only the envelope as BaseObjBean. If Gson produced a String for data,
        // the envelope's own toBaseResponse() is returned and the requested type is never used.
        BaseObjBean baseData = new Gson().fromJson(String.valueOf(sb), BaseObjBean.class);

        if (baseData.data instanceof String) {
            return (T) baseData.toBaseResponse();
        }

        // Second pass reads the char stream over the same still-buffered bytes, which works only
        // because the first pass used the clone.
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();                   //获取外部类型 Response<String> rawType=Response
        Type typeArgument = type.getActualTypeArguments()[0];//获取泛型列表中的第一个类型   Response<String> typeArgument=String

        // Any generic type other than BaseBean, for example List<Foo>, is handed to Gson with its
        // full type.
        if (rawType != BaseBean.class) {
            //以下代码是通过Gson直接解析返回对象
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // BaseBean<Void> is parsed as SimpleResponse, then turned into the expected form by
            // toBaseResponse().
            if (typeArgument == Void.class) {
                //无数据类型，表示没有data数据的情况
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toBaseResponse();
            } else {
                //有数据类型，表示有data数据的情况
                //以下代码是通过Gson直接解析返回对象
                BaseBean baseBean = Convert.fromJson(jsonReader, type);
                response.close();
                return (T) baseBean;
            }
        }
    }
}
