/*
 * A Gson TypeAdapter for values declared as Object, such as Map fields, that rebuilds the JSON
 * tree by hand so that whole numbers come back as Long instead of Gson's default Double. read
 * recurses through arrays and objects into ArrayList and LinkedTreeMap, which keeps key order, and
 * chooses each number's type from its text. write hands every non-null value to a new Gson using
 * the value's runtime class.
 */
package com.zj.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 辅助
 */
public class GsonUtil {

    /**
     * 解析声明为 Map 的字段：整数保持为 Long，不被读成 1.0 这样的 Double
     */
    public static class MapTypeAdapter extends TypeAdapter<Object> {

        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            // peek does not consume anything, so each branch must consume exactly one complete
            // value, or the reader falls out of step with its caller.
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;
                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<>();
                    in.beginObject();
                    while (in.hasNext()) {
                        // If a key repeats, the value read last replaces the earlier one.
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                case STRING:
                    return in.nextString();
                case NUMBER:
                    // nextString on a NUMBER token returns the literal text, so no precision is
                    // lost before the type is chosen.
                    String numStr = in.nextString();
                    try {
                        return Long.parseLong(numStr);
                    } catch (NumberFormatException ignored) {
                        // 不是 long 范围内的整数，按 Double 处理
                    }
                    // The text is reached here only if it has a fraction or an exponent, or is an
                    // integer outside long range, e.g. "1.5", "1e3" or "9223372036854775808".
                    double dbNum = Double.parseDouble(numStr);
                    // 超出 long 的范围或有小数时保持 Double
                    if (dbNum > Long.MAX_VALUE || dbNum < Long.MIN_VALUE) {
                        return dbNum;
                    }
                    // "1e3" parses to 1000.0, which equals its long cast, so it returns Long 1000;
                    // "1.5" casts to 1, fails the comparison and stays Double 1.5.
                    long lngNum = (long) dbNum;
                    if (dbNum == lngNum) {
                        return lngNum;
                    }
                    return dbNum;
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, that is, when read
                    // is called at a point where no value starts.
                    throw new IllegalStateException("Unexpected token " + token);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // The runtime class picks Gson's built-in serializer, so writing does not pass back
            // through this adapter.
            new Gson().toJson(value, value.getClass(), out);
        }
    }
}
