/*
 * Wraps one shared Gson instance, built in the static block with null serialization turned on, to
 * convert between JSON text and objects or lists.
 */
package com.c2f.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GsonUtil {
    public static final GsonUtil INSTANCE;

    private static final Gson mGson;

    public final <T> T fromJson(String json, Class<T> clazz) {
        return mGson == null ?
                null :
                mGson.fromJson(json, clazz);
    }

    public final <T> List<T> fromJsonList(String jsonString, Class<T> clazz) {

        // The input must be a JSON array, or getAsJsonArray throws; each element is decoded on its
        // own into clazz.
        ArrayList<T> arrayList = new ArrayList<T>();
        Iterator iterator = JsonParser.parseString(jsonString).getAsJsonArray().iterator();

        while (iterator.hasNext()) {
            JsonElement e = (JsonElement) iterator.next();
            Object obj = e == null ? null : mGson.fromJson(new JsonTreeReader(e), TypeToken.get(clazz));
            // wrap turns a primitive class such as int.class into Integer.class, so the cast
            // accepts the boxed result.
            arrayList.add((T) Primitives.wrap(clazz).cast(obj));
        }

        return arrayList;
    }

    public final <T> T fromJson(String jsonString, Type type) {
        return mGson.fromJson(jsonString, type);
    }

    public final <T> List<T> fromJson(String jsonString) {

        // With no element type given, Gson's defaults apply: numbers come back as Double and
        // objects as maps.
        Type type = (new ListTypeToken()).getType();

        return mGson.fromJson(jsonString, type);
    }

    public final String toJson(Object obj) {
        return mGson == null ?
                "" :
                mGson.toJson(obj);
    }

    private GsonUtil() {
    }

    public final Gson getMGson() {
        return mGson;
    }

    static {
        INSTANCE = new GsonUtil();
        GsonBuilder builder = new GsonBuilder();
        // Null fields are written as null instead of being left out, so a null name gives
        // {"name":null}.
        builder.serializeNulls();

        mGson = builder.create();
    }

    private static final class ListTypeToken extends TypeToken<List<Object>> {
    }
}
