package com.didichuxing.foundation.serialization;

import java.io.IOException;
import java.io.InputStream;

/** Turns a value into the bytes of a request body. */
public abstract class StreamSerializer<T> {
    public abstract InputStream serialize(T value) throws IOException;
}
