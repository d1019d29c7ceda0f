/*
 * Reads a stream to its end into one array and closes it, so the caller's stream is spent
 * afterwards.
 */
package com.didichuxing.foundation.io;

import com.didichuxing.foundation.serialization.Deserializer;

import java.io.IOException;
import java.io.InputStream;

public class ByteArrayDeserializer implements Deserializer<byte[]> {
    @Override
    public byte[] deserialize(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
