/*
 * Turns any value into a stream of its Gson JSON text encoded as UTF-8, using the Gson shared
 * through GsonAdapter; a null value gives the text null.
 */
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.serialization.StreamSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Serializes the body parameters as one JSON object. */
public class GsonSerializer extends StreamSerializer<Object> {
    @Override
    public InputStream serialize(Object value) {
        return new ByteArrayInputStream(new GsonAdapter().getGson().toJson(value).getBytes(StandardCharsets.UTF_8));
    }
}
