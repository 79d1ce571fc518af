/*
 * Static Gson facade: every method delegates to one shared Gson instance that lives in a nested
 * holder class. The overloads accept a String, Reader or JsonReader as input and a Class or full
 * Type as the target, and the Type forms handle generic targets.
 */
package com.zj.model.http;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create(){
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, clazz);
    }

    public static String toJson(Object object){
        return create().toJson(object);
    }

    /**
     * A Type, unlike a Class, can describe a generic target such as List<Foo>, so Gson knows the
     * element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static String toJson(Object object, Type type){
        return create().toJson(object, type);
    }

    public static <T> T fromJson(JsonReader jsonReader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, typeOfT);
    }

    public static <T> T fromJson(Reader reader, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader, classOfT);
    }

    public static <T> T fromJson(Reader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    /**
     * Initialization-on-demand holder: the JVM builds the Gson only when this class is first
     * touched, on the first create() call. Class initialization makes that single creation
     * thread-safe.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
