/*
 * Produces the signature described below: buildStringToSign assembles the text, and sign runs
 * HmacSHA256 over it with the secret and Base64-encodes the digest. Separators, the charset and
 * the algorithm name all come from Constants, and the two small helpers only filter header names
 * and turn null into "". Both TreeMaps sort by String natural order, which is case-sensitive, so
 * "X-b" sorts before "x-a". Every failure inside sign, such as an unknown algorithm or charset,
 * reaches the caller as a RuntimeException.
 */
package com.zj.utils;

import android.text.TextUtils;

import com.zj.common.Constants;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 网关签名：HmacSHA256(appSecret, 待签名串) 再 Base64
 * 待签名串 = 方法\nAccept\nContent-MD5\nContent-Type\nDate\n + 签名头(名:值\n，按名排序) + 路径[?参数(按名排序，名=值&...)]
 */
public class SignUtil {

    public static String sign(String secret, String method, String path, Map<String, String> headers,
                              Map<String, String> querys, Map<String, String> bodys, List<String> signHeaderPrefixList) {
        try {
            // Mac.getInstance returns a new object on each call, so signatures never share Mac
            // state.
            Mac hmacSha256 = Mac.getInstance(Constants.HMAC_SHA256);
            // A null secret throws here, and that exception is wrapped like any other.
            byte[] keyBytes = secret.getBytes(Constants.ENCODING);
            hmacSha256.init(new SecretKeySpec(keyBytes, 0, keyBytes.length, Constants.HMAC_SHA256));
            String stringToSign = buildStringToSign(method, path, headers, querys, bodys, signHeaderPrefixList);
            return Base64Util.encode(hmacSha256.doFinal(stringToSign.getBytes(Constants.ENCODING)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String buildStringToSign(String method, String path, Map<String, String> headers,
                                            Map<String, String> querys, Map<String, String> bodys, List<String> signHeaderPrefixList) {
        StringBuilder sb = new StringBuilder();
        // Upper-casing makes "post" and "POST" sign the same.
        sb.append(method.toUpperCase()).append(Constants.LF);
        if (headers != null) {
            sb.append(valueOf(headers.get("Accept"))).append(Constants.LF);
            sb.append(valueOf(headers.get("Content-MD5"))).append(Constants.LF);
            sb.append(valueOf(headers.get("Content-Type"))).append(Constants.LF);
            sb.append(valueOf(headers.get("Date"))).append(Constants.LF);
            // 只签名字以列表中某项开头的头，按名字排序
            TreeMap<String, String> sortedHeaders = new TreeMap<>(headers);
            for (Map.Entry<String, String> header : sortedHeaders.entrySet()) {
                if (isHeaderToSign(header.getKey(), signHeaderPrefixList)) {
                    sb.append(header.getKey()).append(Constants.SPE2).append(valueOf(header.getValue())).append(Constants.LF);
                }
            }
        } else {
            // With no headers the four empty lines are still written, so the layout matches a
            // request whose fixed headers are all missing.
            sb.append(Constants.LF).append(Constants.LF).append(Constants.LF).append(Constants.LF);
        }
        sb.append(valueOf(path));
        // 查询参数和body参数合在一起按名字排序
        TreeMap<String, String> params = new TreeMap<>();
        if (querys != null) {
            params.putAll(querys);
        }
        if (bodys != null) {
            params.putAll(bodys);
        }
        StringBuilder paramBuilder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // An entry with an empty name is dropped, together with its value.
            if (TextUtils.isEmpty(param.getKey())) {
                continue;
            }
            if (paramBuilder.length() > 0) {
                paramBuilder.append(Constants.SPE3);
            }
            paramBuilder.append(param.getKey());
            // An empty or null value writes the name alone without SPE4; querys {b=2, a=""} give
            // "a", SPE3, "b", SPE4, "2".
            if (!TextUtils.isEmpty(param.getValue())) {
                paramBuilder.append(Constants.SPE4).append(param.getValue());
            }
        }
        // When no parameter remains, the path ends the string and SPE5 is not added.
        if (paramBuilder.length() > 0) {
            sb.append(Constants.SPE5).append(paramBuilder);
        }
        return sb.toString();
    }

    private static boolean isHeaderToSign(String name, List<String> signHeaderPrefixList) {
        // With no prefix list no extra header is signed; the later startsWith check is
        // case-sensitive.
        if (TextUtils.isEmpty(name) || signHeaderPrefixList == null) {
            return false;
        }
        // An empty prefix matches every header name.
        for (String prefix : signHeaderPrefixList) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }
}
