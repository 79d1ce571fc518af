/*
 * Builds signed request headers for a method, URL and parameter map. It takes the current time in
 * milliseconds and a random UUID as nonce, passes them with the key header and the list of header
 * names to sign to SignUtil.sign, and returns OkGo HttpHeaders carrying those three values, the
 * signature, and a form-encoded UTF-8 content type. Each call produces a fresh timestamp and
 * nonce.
 */
package com.zj.utils;

import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EncryptUtil {
    public static HttpHeaders encryption(String method, Map params, String url) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String requestId = UUID.randomUUID().toString();
        List<String> headers = new ArrayList<>();
        headers.add("X-Ca-Timestamp");
        headers.add("X-Ca-Key");
        headers.add("X-Ca-Nonce");
        Map<String, String> extHeaders = new HashMap<>();
        extHeaders.put("X-Ca-Key", "YOUR_APP_KEY");
        extHeaders.put("X-Ca-Timestamp", timestamp);
        extHeaders.put("X-Ca-Nonce", requestId);
        // CR and LF are stripped because a header value cannot contain line breaks.
        String sign = SignUtil.sign("YOUR_APP_SECRET", method, url, extHeaders, null, params, headers).replaceAll("\r|\n", "");
        HttpHeaders newHeaders = new HttpHeaders();
        newHeaders.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        newHeaders.put("Accept-Language", "zh-CN,zh;q=0.8");
        newHeaders.put("X-Ca-Signature-Headers", "X-Ca-Timestamp,X-Ca-Key,X-Ca-Nonce");
        newHeaders.put("X-Ca-Key", "YOUR_APP_KEY");
        newHeaders.put("X-Ca-Signature", sign);
        newHeaders.put("X-Ca-Timestamp", timestamp);
        newHeaders.put("X-Ca-Nonce", requestId);
        return newHeaders;
    }
}
