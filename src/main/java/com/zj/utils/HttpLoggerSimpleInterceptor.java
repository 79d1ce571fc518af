/*
 * Logs each OkHttp exchange for debugging under the Logger tags "request" and "response".
 * intercept first passes the request to logForRequest, which logs a plain-text body and returns
 * the URL joined to that body by '?'. It then proceeds, times the call, and hands the response,
 * the elapsed milliseconds and that string to logForResponse. A plain-text response body is read
 * once, pretty-printed by json when it is a JSON object or array, and put into a rebuilt response
 * so the caller can still read it. Binary bodies are only noted as omitted.
 */
package com.zj.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lzy.okgo.utils.IOUtils;
import com.lzy.okgo.utils.OkLogger;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单的http请求日志拦截器，用于调试时打印请求和响应数据
 */
public class HttpLoggerSimpleInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final boolean PRINT_HEAD = false;
    private static final int MAX_RESPONSE_LENGTH = 1000 * 100;

    /**
     * 日志：打印请求信息
     *
     * @param info 要打印的信息
     */
    private void logRequest(String info) {
        Logger.t("request").i(info);
    }

    /**
     * 日志：打印响应信息
     *
     * @param info 要打印的信息
     */
    private void logResponse(String info) {
        Logger.t("response").i(info);
    }

    /**
     * 日志：打印响应头
     *
     * @param info 要打印的信息
     */
    private void logHeader(String info) {
        Logger.t("header").i(info);
    }

    private String bodyToString(final Request request) {
        String body = "";
        try {
            // Reads the body by writing it into an okio Buffer and decoding it with the content
            // type's charset, or UTF-8 when none is given.
            final Request copy = request.newBuilder().build();
            final RequestBody requestBody = copy.body();
            if (requestBody == null) return body;
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = getCharset(requestBody.contentType());
            body = request.url().toString();
            String json = buffer.readString(charset);
            // Example: a POST to /login with the body a=1 yields ".../login?a=1".
            if (!TextUtils.isEmpty(json))
                body += "?" + json;
            logRequest("request: " + body + " (" + request.method() + ")");
        } catch (final Exception e) {
            // If writing or decoding throws, the result is whatever body held at that moment:
            // empty, or just the URL.
            OkLogger.printStackTrace(e);
        }
        return body;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && "text".equals(mediaType.type())) return true;
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") || subtype.contains("json")
                    || subtype.contains("xml") || subtype.contains("html"))
                return true;
        }
        return false;
    }

    private static Charset getCharset(MediaType contentType) {
        // MediaType.charset(UTF8) returns UTF-8 when there is no charset parameter; a null content
        // type also falls back to UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    private String logForRequest(Request request) {
        String body = "";
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        StringBuilder printer = new StringBuilder(request.method());
        try {
            Headers headers = request.headers();
            int headerCount = headers.size();
            for (int i = 0; i < headerCount; i++) {
                String name = headers.name(i);
                if (name.equals("C-User-ticket")) {
                    printer.append("\n").append("\t").append(name).append(": ").append(headers.value(i));
                }
            }
            // Only plain-text bodies fill the returned string; with no body or a binary one it
            // stays empty, and the response log then shows no request URL.
            if (hasRequestBody) {
                if (isPlaintext(requestBody.contentType())) {
                    body += bodyToString(request);
                } else {
                    printer.append("\n").append("request:").append(request.url()).append("\n").append("body: maybe [binary body], omitted!");
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            printer.append(request.method());
        }
        return body;
    }

    private Response logForResponse(Response response, long tookMs, String requestBody) throws IOException {
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();
        try {
            // hasBody is false for responses that cannot carry a body, such as those to HEAD or
            // with status 204 or 304, and those are returned untouched.
            if (HttpHeaders.hasBody(clone)) {
                if (responseBody == null) return response;
                if (isPlaintext(responseBody.contentType())) {
                    // The whole body is read into one byte array and decoded with its content
                    // type's charset, or UTF-8 when none is set.
                    byte[] bytes = IOUtils.toByteArray(responseBody.byteStream());
                    MediaType contentType = responseBody.contentType();
                    String body = new String(bytes, getCharset(contentType));
                    json(requestBody, body, tookMs);
                    // 原响应体已被读取，用缓存的字节重新构建响应体
                    responseBody = ResponseBody.create(responseBody.contentType(), bytes);
                    return response.newBuilder().body(responseBody).build();
                } else {
                    logRequest("\tbody: maybe [binary body], omitted!");
                }
            }
        } catch (IOException e) {
            // A failed read has used up part of the body, so the caller gets the error, not the
            // response.
            throw e;
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
        return response;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String body = logForRequest(request);
        long startNs = System.nanoTime();
        Response response;
        try {
            // Failures from the rest of the chain are logged under the request tag and rethrown,
            // so the caller still sees them.
            response = chain.proceed(request);
        } catch (Exception e) {
            logRequest("<-- HTTP FAILED: " + e);
            throw e;
        }
        // The elapsed time covers only chain.proceed, not the request logging before it.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        return logForResponse(response, tookMs, body);//这里不能直接使用response.body()的方式对响应数据进行读取
    }

    /**
     * requestUrl is the string from logForRequest, the URL plus '?' and the body text, and may be
     * empty.
     */
    public void json(String requestUrl, String json, long tookMs) {
        if (!TextUtils.isEmpty(requestUrl) && requestUrl.endsWith("?"))
            requestUrl = requestUrl.substring(0, requestUrl.length() - 1);

        if (TextUtils.isEmpty(json)) {
            logResponse("requestUrl: " + requestUrl + "\n" + "Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            // Objects are re-indented with two spaces; the size check uses the raw trimmed length,
            // so a 120,000-character body is logged only by its length.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(2);
                if (json.length() > MAX_RESPONSE_LENGTH) {
                    logResponse(requestUrl + " (" + tookMs + "ms)" + "\n" + json.length() + "个字符，内容太多我就不打印了");
                } else {
                    logResponse(requestUrl + " (" + tookMs + "ms)" + message.length() + "\n" + message);
                }
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(2);
                if (json.length() > MAX_RESPONSE_LENGTH) {
                    logResponse(requestUrl + " (" + tookMs + "ms)" + "\n" + json.length() + "个字符，内容太多我就不打印了");
                } else {
                    logResponse(requestUrl + "\n" + message);
                }
                return;
            }
            // Text that starts with neither '{' nor '[', and text that fails to parse, are both
            // logged at error level as invalid JSON.
            Logger.e(requestUrl + "\n" + "json" + "\n" + "Invalid Json");
        } catch (JSONException e) {
            Logger.e(requestUrl + "\n" + "json" + "\n" + "Invalid Json");
        }
    }


}
