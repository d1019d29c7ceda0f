/*
 * Encodes a map as form text in the map's iteration order. Each key and each value is URL-encoded
 * in UTF-8, and values are turned to text with String.valueOf.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.serialization.StreamSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Serializes the body parameters as an url-encoded form (k=v&amp;...); the rpc default. */
public class FormSerializer extends StreamSerializer<Map<String, Object>> {
    @Override
    public InputStream serialize(Map<String, Object> value) {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : value.entrySet()) {
            // A null value drops the whole pair, key included, so an empty map or an all-null map
            // gives an empty body.
            if (e.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            // Example: a=1, b=null, c="x y" gives a=1&c=x+y, because URLEncoder writes spaces as
            // plus signs.
            form.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return new ByteArrayInputStream(form.toString().getBytes(StandardCharsets.UTF_8));
    }
}
