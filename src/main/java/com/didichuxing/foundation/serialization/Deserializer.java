package com.didichuxing.foundation.serialization;

import java.io.IOException;
import java.io.InputStream;

/** Reads a value from the bytes of a response body. */
public interface Deserializer<T> {
    T deserialize(InputStream in) throws IOException;
}
