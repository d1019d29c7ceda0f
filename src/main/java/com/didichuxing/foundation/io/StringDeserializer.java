/*
 * Decodes a whole stream as UTF-8 through ByteArrayDeserializer, which also closes it; malformed
 * byte sequences become replacement characters rather than an error.
 */
package com.didichuxing.foundation.io;

import com.didichuxing.foundation.serialization.Deserializer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The body as UTF-8 text. */
public class StringDeserializer implements Deserializer<String> {
    @Override
    public String deserialize(InputStream in) throws IOException {
        return new String(new ByteArrayDeserializer().deserialize(in), StandardCharsets.UTF_8);
    }
}
