/*
 * Parses JSON into the given class with one shared Gson; any runtime exception thrown while
 * parsing yields null instead.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** 解析 json，失败返回 null。 */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
