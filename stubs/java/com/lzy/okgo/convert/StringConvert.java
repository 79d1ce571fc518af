// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/**
 * 响应体按文本读出
 */
public class StringConvert implements Converter<String> {

    public StringConvert() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        return body.string();
    }
}
