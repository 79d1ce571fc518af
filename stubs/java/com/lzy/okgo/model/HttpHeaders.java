// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求头，按加入顺序保存，同名后加的覆盖先加的
 */
public class HttpHeaders {

    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key == null || value == null) return;
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers == null) return;
        headersMap.putAll(headers.headersMap);
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
            sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
        }
        return sb.toString();
    }
}
