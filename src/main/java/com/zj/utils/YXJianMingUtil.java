/*
 * Builds the headers that sign one request. Each call makes a new millisecond timestamp and a
 * random UUID nonce. These go, with the key, the method, the path and the body parameters, to
 * SignUtil.sign. The same values are then sent next to the resulting signature.
 */
package com.zj.utils;

import com.lzy.okgo.model.HttpHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class YXJianMingUtil {

    public static HttpHeaders encryption(String method,Map<String,String> bodyparams,String url) {
        HttpHeaders headers = new HttpHeaders();
        String timestamps = String.valueOf(System.currentTimeMillis());
        String nonces = UUID.randomUUID().toString();
        // The list given to the signer and the X-Ca-Signature-Headers value name the same three
        // headers in the same order.
        List<String> signHeaders = new ArrayList<>();
        signHeaders.add("X-Ca-Timestamp");
        signHeaders.add("X-Ca-Key");
        signHeaders.add("X-Ca-Nonce");

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Ca-Key", "YOUR_APP_KEY");
        headerMap.put("X-Ca-Timestamp", timestamps);
        headerMap.put("X-Ca-Nonce",nonces);
        // The timestamp and nonce signed here are the ones put into the outgoing headers below, so
        // the sent values match the signed ones.
        String spush= SignUtil.sign("YOUR_APP_SECRET",  method, url,
                headerMap, null, bodyparams, signHeaders);
        // HTTP header values cannot contain CR or LF, so any line breaks in the signature are
        // removed.
        String result = spush.replaceAll("\r|\n", "");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        headers.put("Accept-Language", "zh-CN,zh;q=0.8");
        headers.put("X-Ca-Signature-Headers", "X-Ca-Timestamp,X-Ca-Key,X-Ca-Nonce");
        headers.put("X-Ca-Key", "YOUR_APP_KEY");
        headers.put("X-Ca-Signature",result);
        headers.put("X-Ca-Timestamp",timestamps);
        headers.put("X-Ca-Nonce",nonces);
        return headers;
    }
}
