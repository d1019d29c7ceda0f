/*
 * Holds a body's content type, which may be null, and its bytes, which are exposed only as a
 * stream. A null array is stored as empty, and getContent opens a new stream on each call, so a
 * body can be read more than once.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.MimeType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The body of an http request or response: its content type and bytes. */
public final class HttpBody {
    private final MimeType contentType;
    private final byte[] content;

    private HttpBody(MimeType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content == null ? new byte[0] : content;
    }

    public static HttpBody create(MimeType contentType, byte[] content) {
        return new HttpBody(contentType, content);
    }

    public MimeType getContentType() {
        return contentType;
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(content);
    }
}
