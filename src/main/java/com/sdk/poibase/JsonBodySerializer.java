/*
 * Serializes a request body by turning an object into a Gson JSON tree and joining the JSON text
 * of each top-level value. The result is returned as an in-memory byte stream.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.gson.GsonAdapter;
import com.didichuxing.foundation.serialization.StreamSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class JsonBodySerializer extends StreamSerializer<Object> {

    @Override
    public InputStream serialize(Object object) throws IOException {
        final Gson gson = new GsonAdapter().getGson();
        StringBuilder builder = new StringBuilder();
        // getAsJsonObject throws IllegalStateException when the object does not serialize to a
        // JSON object. Keys are dropped and values are joined without separators, so
        // {"a":1,"b":"x"} becomes 1"x".
        final JsonObject jsonObject = gson.toJsonTree(object).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            final JsonElement element = entry.getValue();
            builder.append(element.toString());
        }
        String param = builder.toString();
        return new ByteArrayInputStream(param.getBytes());
    }
}
