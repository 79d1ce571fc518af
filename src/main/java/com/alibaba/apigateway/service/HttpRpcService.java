/*
 * Builds signed API gateway requests and sends them asynchronously through OkHttp. call() turns an
 * ApiRequest into an OkHttp Request through buildRequest. buildRequest reads the app key and
 * secret from ApiGatewayClient's secure store, fills default and X-Ca system headers, signs the
 * method, standard headers, selected headers, path and sorted parameters with HMAC, and resolves
 * the URL through targetAddress. The request is then enqueued on a per-call client copy that
 * carries the request's timeout, and the response is mapped to an ApiResponse for the callback.
 * All callers share one lazily created instance, whose OkHttpClient is set by init.
 */
package com.alibaba.apigateway.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.apigateway.ApiInvokeException;
import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.ApiResponse;
import com.alibaba.apigateway.ApiResponseCallback;
import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.constant.Constants;
import com.alibaba.apigateway.constant.SystemHttpHeaders;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.apigateway.security.SecureStoreService;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * API 网关 HTTP RPC 服务：按网关规则签名（X-Ca-* 头，HmacSHA256），用 OkHttp 异步发送
 */
public class HttpRpcService implements RpcService {
    /**
     * 系统属性名：设置后（如 "http://127.0.0.1:8080"），请求地址的 scheme+host 换成它，把网关请求指向本机
     */
    public static final String HOST_PROPERTY = "apigateway.host";

    /**
     * Created on first getInstance under the class lock, then reused for the life of the process.
     */
    private static HttpRpcService sInstance;
    /**
     * Set by init; call() falls back to a fresh client when init has not run.
     */
    private OkHttpClient mClient;

    public static synchronized RpcService getInstance() {
        if (sInstance == null) {
            sInstance = new HttpRpcService();
        }
        return sInstance;
    }

    @Override
    public void init(Context context) {
        // Each init replaces the base client; per-call clients are derived from it with
        // newBuilder, which shares its connection pool and dispatcher.
        mClient = new OkHttpClient();
    }

    @Override
    public void call(final ApiRequest apiRequest, final ApiResponseCallback callback) {
        Request request;
        try {
            // Any failure while building goes to onException, and nothing is sent. This includes a
            // missing key or secret, an unparsable address, or OkHttp rejecting the method and
            // body pair.
            request = buildRequest(apiRequest);
        } catch (Exception e) {
            callback.onException(new ApiInvokeException(e.getMessage(), e));
            return;
        }
        // 超时单位毫秒，未设置时用缺省值
        int timeout = apiRequest.getTimeout() > 0 ? apiRequest.getTimeout() : Constants.DEFAULT_TIMEOUT;
        // For example, getTimeout() 5000 applies 5 s to each of connect, read and write; 0 or a
        // negative value falls back to DEFAULT_TIMEOUT.
        OkHttpClient client = (mClient == null ? new OkHttpClient() : mClient).newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        // Both callbacks run on OkHttp's background threads, not on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onException(new ApiInvokeException(e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ApiResponse apiResponse = new ApiResponse(apiRequest);
                apiResponse.setCode(response.code());
                // Non-2xx statuses still reach onSuccess with success false, so callers must check
                // success and code themselves.
                apiResponse.setSuccess(response.isSuccessful());
                Map<String, String> headers = new HashMap<String, String>();
                for (String name : response.headers().names()) {
                    // Only one value per header name is kept, even when the response repeats a
                    // name.
                    headers.put(name, response.header(name));
                }
                apiResponse.setHeaders(headers);
                apiResponse.setRequestId(response.header(SystemHttpHeaders.X_CA_REQUEST_ID));
                apiResponse.setErrorMessage(response.header(SystemHttpHeaders.X_CA_ERROR_MESSAGE));
                ResponseBody body = response.body();
                try {
                    if (body != null) {
                        // The whole body is read into memory as bytes.
                        apiResponse.setBody(body.bytes());
                    }
                } catch (IOException e) {
                    callback.onException(new ApiInvokeException(e.getMessage(), e));
                    return;
                } finally {
                    // Closed in finally, so the connection is released even when reading the body
                    // fails; on that failure onSuccess is not called.
                    response.close();
                }
                callback.onSuccess(apiResponse);
            }
        });
    }

    private Request buildRequest(ApiRequest apiRequest) throws Exception {
        // A null method is treated as GET, both for sending and in the signed string.
        HttpMethod method = apiRequest.getMethod() == null ? HttpMethod.GET : apiRequest.getMethod();
        SecureStoreService store = ApiGatewayClient.getSecureStoreService();
        String appKey = store == null ? null : store.getString(Constants.SECURE_STORE_AUTH_CODE, Constants.SECURE_STORE_KEY_API_GATEWAY_APP_KEY);
        String appSecret = store == null ? null : store.getString(Constants.SECURE_STORE_AUTH_CODE, Constants.SECURE_STORE_KEY_API_GATEWAY_APP_SECRET);
        // A missing or empty key or secret aborts before any header is built.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            throw new IllegalStateException("API gateway app key/secret not set");
        }

        // The caller's headers are copied. Names are case-sensitive here, so lookups such as
        // Content-Type and Accept only match that exact spelling.
        Map<String, String> headers = new HashMap<String, String>();
        if (apiRequest.getHeaders() != null) {
            headers.putAll(apiRequest.getHeaders());
        }
        RequestBody body = null;
        if (apiRequest.getByteBody() != null) {
            // A Content-Type supplied by the caller is kept and also used to parse the media type.
            if (!headers.containsKey("Content-Type")) {
                headers.put("Content-Type", "application/octet-stream; charset=" + Constants.ENCODING);
            }
            body = RequestBody.create(MediaType.parse(headers.get("Content-Type")), apiRequest.getByteBody());
        } else if (apiRequest.getFormBody() != null) {
            // 与 FormBody 发出的 Content-Type 一致，签名才对得上
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            FormBody.Builder form = new FormBody.Builder(Charset.forName(Constants.ENCODING));
            for (Map.Entry<String, String> e : apiRequest.getFormBody().entrySet()) {
                // Null form values are sent as empty strings.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else if (method == HttpMethod.POST || method == HttpMethod.PUT || method == HttpMethod.PATCH) {
            // OkHttp requires a body for POST, PUT and PATCH, so an empty one is supplied when the
            // caller gave none.
            body = RequestBody.create(null, new byte[0]);
        }
        if (!headers.containsKey("Accept")) {
            headers.put("Accept", "application/json");
        }
        headers.put(SystemHttpHeaders.X_CA_KEY, appKey);
        // A new millisecond timestamp and a random nonce are set for each request, overwriting any
        // caller value under these names.
        headers.put(SystemHttpHeaders.X_CA_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        headers.put(SystemHttpHeaders.X_CA_NONCE, UUID.randomUUID().toString());
        headers.put(SystemHttpHeaders.X_CA_SDK, Constants.SDK);
        headers.put(SystemHttpHeaders.X_CA_SDK_VERSION, Constants.SDK_VERSION);

        // 签名的头：X-Ca- 开头的系统头（签名本身除外）加上请求指定的头，按名字排序
        TreeMap<String, String> signHeaders = new TreeMap<String, String>();
        // Extra names must match header keys exactly, including case, to be signed.
        List<String> extraNames = apiRequest.getSignHeaderNames() == null ? new ArrayList<String>() : apiRequest.getSignHeaderNames();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            String name = e.getKey();
            // Signature headers a caller may have passed are excluded, so the signature never
            // signs itself.
            if (SystemHttpHeaders.X_CA_SIGNATURE.equals(name) || SystemHttpHeaders.X_CA_SIGNATURE_HEADERS.equals(name)) {
                continue;
            }
            if (name.startsWith(Constants.CA_HEADER_TO_SIGN_PREFIX_SYSTEM) || extraNames.contains(name)) {
                signHeaders.put(name, e.getValue());
            }
        }
        String path = apiRequest.getPath() == null ? "" : apiRequest.getPath();
        StringBuilder sb = new StringBuilder();
        // The string to sign is laid out as follows: method, Accept, Content-MD5, Content-Type and
        // Date, each followed by Constants.LF and left empty when absent. Then come one name:value
        // line per signed header, then the path and parameters. Content-MD5 and Date are only
        // present if the caller set them.
        sb.append(method.name()).append(Constants.LF);
        sb.append(valueOf(headers, "Accept")).append(Constants.LF);
        sb.append(valueOf(headers, "Content-MD5")).append(Constants.LF);
        sb.append(valueOf(headers, "Content-Type")).append(Constants.LF);
        sb.append(valueOf(headers, "Date")).append(Constants.LF);
        for (Map.Entry<String, String> e : signHeaders.entrySet()) {
            sb.append(e.getKey()).append(Constants.COLON).append(e.getValue() == null ? "" : e.getValue()).append(Constants.LF);
        }
        sb.append(path);
        // 查询参数和表单参数合在一起按名字排序
        TreeMap<String, String> params = new TreeMap<String, String>();
        if (apiRequest.getQueries() != null) {
            params.putAll(apiRequest.getQueries());
        }
        if (apiRequest.getFormBody() != null) {
            // Form entries go in after queries, so a form key overrides a query key of the same
            // name in the signed string.
            params.putAll(apiRequest.getFormBody());
        }
        if (!params.isEmpty()) {
            sb.append(Constants.QUESTION);
            boolean first = true;
            // For example, queries {b=2, a=""} and form {c=3} sort to a, b=2, c=3 after QUESTION
            // and joined by AND. An empty or null value writes the name alone.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (!first) {
                    sb.append(Constants.AND);
                }
                first = false;
                sb.append(e.getKey());
                if (!TextUtils.isEmpty(e.getValue())) {
                    sb.append(Constants.EQUAL).append(e.getValue());
                }
            }
        }
        Mac mac = Mac.getInstance(Constants.HMAC_SHA256);
        // The HMAC key is the app secret and the message is the string to sign, both encoded with
        // Constants.ENCODING. The result is Base64-encoded without line breaks.
        mac.init(new SecretKeySpec(appSecret.getBytes(Constants.ENCODING), Constants.HMAC_SHA256));
        String signature = Base64.encodeToString(mac.doFinal(sb.toString().getBytes(Constants.ENCODING)), Base64.NO_WRAP);
        headers.put(SystemHttpHeaders.X_CA_SIGNATURE, signature);
        // Lists the signed header names in the same sorted order used in the string to sign.
        headers.put(SystemHttpHeaders.X_CA_SIGNATURE_HEADERS, TextUtils.join(Constants.COMMA, signHeaders.keySet()));

        // The path is appended to the resolved address. An unparsable result makes HttpUrl.parse
        // return null, which then fails on newBuilder and reaches onException through call().
        HttpUrl.Builder url = HttpUrl.parse(targetAddress(apiRequest.getAddress()) + path).newBuilder();
        if (apiRequest.getQueries() != null) {
            for (Map.Entry<String, String> e : apiRequest.getQueries().entrySet()) {
                // Query parameters are encoded by HttpUrl in map order; only the signed string
                // needs them sorted.
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method(method.name(), body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header() replaces any earlier value, so each name is sent once, with null sent as an
            // empty string.
            builder.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        // Set last, so it replaces any caller User-Agent; it is not part of the signature.
        builder.header("User-Agent", Constants.USER_AGENT);
        return builder.build();
    }

    /**
     * 系统属性 apigateway.host 设置时，用它替换地址的 scheme+host（保留地址里的路径）
     */
    private static String targetAddress(String address) {
        // When the property is unset or the address is null, the address is returned unchanged.
        // For example, a property ending in a slash plus an address with path /api/ gives the
        // property without its slash, followed by /api. An address whose path is just / gives the
        // property alone, and so does an unparsable address.
        String host = System.getProperty(HOST_PROPERTY);
        if (TextUtils.isEmpty(host) || address == null) {
            return address;
        }
        HttpUrl origin = HttpUrl.parse(address);
        String originPath = origin == null ? "" : origin.encodedPath();
        if (originPath.endsWith("/")) {
            originPath = originPath.substring(0, originPath.length() - 1);
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + originPath;
    }

    private static String valueOf(Map<String, String> headers, String name) {
        String value = headers.get(name);
        // Absent headers become empty strings, so the string to sign keeps a fixed line layout.
        return value == null ? "" : value;
    }
}
