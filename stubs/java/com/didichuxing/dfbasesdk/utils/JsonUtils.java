/* Stand-in for the DiDi face/OCR base SDK (JsonUtils): JSON to a model, over Gson; null for empty or malformed JSON. */
package com.didichuxing.dfbasesdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
