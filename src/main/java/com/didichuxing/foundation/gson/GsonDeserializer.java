package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.serialization.Deserializer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/** Reads the JSON answer as the callback's type; a String (or untyped) callback gets the text itself. */
public class GsonDeserializer<T> implements Deserializer<T> {
    private final Type type;

    public GsonDeserializer(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T deserialize(InputStream in) throws IOException {
        String text = new StringDeserializer().deserialize(in);
        if (type == String.class || type == Object.class) {
            return (T) text;
        }
        return new GsonAdapter().getGson().fromJson(text, type);
    }
}
