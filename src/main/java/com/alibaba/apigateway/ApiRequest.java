/*
 * Holds the parts of one gateway call as mutable state filled in by setters and add methods. The
 * add methods create their map or list on first use, so a getter returns null for any part never
 * set or added. Setting a byte or string body also stores a Content-MD5 header computed from those
 * bytes. Calling addHeader with signHeader true records that name in signHeaderNames.
 */
package com.alibaba.apigateway;

import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.apigateway.util.MessageDigestUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * API 网关 API 请求
 */
public class ApiRequest {
    private HttpMethod method;//请求方法
    private String address;//地址
    private String path;//路径
    private Map<String, String> queries;//请求参数
    private Map<String, String> headers;//请求头
    /**
     * Names are kept in the order added, and a name added twice appears twice.
     */
    private List<String> signHeaderNames;//签名Header
    private Map<String, String> formBody;//body参数
    private byte[] byteBody;//字节数据
    private int timeout;//超时
    private boolean trustServerCertificate;//信任服务器证书

    /**
     * A repeated key replaces the value stored for it earlier.
     */
    public void addBody(String key, String value) {
        if (this.formBody == null) {
            this.formBody = new HashMap<String, String>();
        }
        this.formBody.put(key, value);
    }

    public void addHeader(String name, String value) {
        this.addHeader(name, value, false);
    }

    /**
     * The header map keeps one value per name, but signHeaderNames gains the name again on each
     * signed call.
     */
    public void addHeader(String name, String value, boolean signHeader) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        this.headers.put(name, value);
        if (signHeader) {
            this.addSignHeaderName(name);
        }
    }

    public void addQuery(String key, String value) {
        if (this.queries == null) {
            this.queries = new HashMap<String, String>();
        }
        this.queries.put(key, value);
    }

    public void addSignHeaderName(String name) {
        if (this.signHeaderNames == null) {
            this.signHeaderNames = new ArrayList<String>();
        }
        this.signHeaderNames.add(name);
    }

    public String getAddress() {
        return address;
    }

    public byte[] getByteBody() {
        return byteBody;
    }

    public Map<String, String> getFormBody() {
        return formBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getQueries() {
        return queries;
    }

    public List<String> getSignHeaderNames() {
        return signHeaderNames;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isTrustServerCertificate() {
        return trustServerCertificate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The Content-MD5 header goes through addHeader, so a later setHeaders call replaces the map
     * and drops it.
     */
    public void setByteBody(byte[] byteBody) {
        this.byteBody = byteBody;
        //设置MD5
        this.addHeader("Content-MD5", MessageDigestUtil.base64AndMD5(byteBody), false);
    }

    public void setFormBody(Map<String, String> formBody) {
        this.formBody = formBody;
    }

    /**
     * Replaces the whole map, including any Content-MD5 header set earlier. The given map is
     * stored by reference, so later addHeader calls write into it.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQueries(Map<String, String> queries) {
        this.queries = queries;
    }

    public void setSignHeaderNames(List<String> signHeaderNames) {
        this.signHeaderNames = signHeaderNames;
    }

    /**
     * Unlike the Charset overload, this does not skip an empty string, so an empty body still gets
     * a Content-MD5 header. A null body throws NullPointerException from getBytes.
     */
    public void setStringBody(String body) {
        this.setByteBody(body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A null or empty body leaves the current body and headers unchanged.
     */
    public void setStringBody(String body, Charset charset) {
        if (body != null && !body.isEmpty()) {
            this.setByteBody(body.getBytes(charset));
        }
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTrustServerCertificate(boolean trustServerCertificate) {
        this.trustServerCertificate = trustServerCertificate;
    }
}
