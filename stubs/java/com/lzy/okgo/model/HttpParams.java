// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：普通参数在 urlParamsMap（GET 拼到 url，其余方法作表单），文件在 fileParamsMap（有文件时发 multipart）。
 * isReplace 默认 true，即同名参数只留最后一个值；值为 null 的参数不加入。
 */
public class HttpParams {

    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /**
     * Holds plain File objects, whereas OkGo keeps a wrapper with the file name and content type
     * here; this stub guesses the content type from the file name only when the multipart body is
     * built.
     */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            List<String> values = urlParamsMap.get(entry.getKey());
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(entry.getKey(), values);
            }
            values.clear();
            values.addAll(entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            List<File> files = fileParamsMap.get(entry.getKey());
            if (files == null) {
                files = new ArrayList<>();
                fileParamsMap.put(entry.getKey(), files);
            }
            files.clear();
            files.addAll(entry.getValue());
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        putUrl(key, value, isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, int value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, long value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, float value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, double value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, char value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        putUrl(key, String.valueOf(value), isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }

    private void putUrl(String key, String value, boolean isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) values.clear();
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
