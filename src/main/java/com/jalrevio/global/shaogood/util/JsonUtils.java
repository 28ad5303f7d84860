/*
 * Converts objects to and from JSON through one shared Gson instance created when the class loads.
 * fromJson, toJson and toJsonList catch any exception, print its stack trace and return null.
 * fromJsonList lets Gson errors propagate.
 */
package com.jalrevio.global.shaogood.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JsonUtils {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Returns null when Gson throws.
     */
    public static <T> T fromJson(String str, Class<T> cl) {
        T obj = null;
        try {
            if (gson != null) {
                obj = gson.fromJson(str, cl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        // Parses the input into generic JSON objects first and then maps each one with cls,
        // because a list type built from a type parameter would be erased at runtime. Empty or
        // "null" input leaves jsonObjects null, and the loop then throws NullPointerException.
        ArrayList<JsonObject> jsonObjects = gson.fromJson(json, new TypeToken<ArrayList<JsonObject>>() {
        }.getType());

        ArrayList<T> list = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            list.add(gson.fromJson(jsonObject, cls));
        }
        return list;
    }

    public static String toJson(Object obj) {
        String str = null;
        try {
            if (gson != null) {
                str = gson.toJson(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Behaves like toJson; since the list carries no element type, Gson writes each element by its
     * runtime class.
     */
    public static <T> String toJsonList(ArrayList<T> list) {
        String str = null;
        try {
            if (gson != null) {
                str = gson.toJson(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
