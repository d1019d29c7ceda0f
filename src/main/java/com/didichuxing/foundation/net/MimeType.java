/*
 * Wraps a content-type string that toString gives back unchanged, and that is how HttpRpcClient
 * passes it to OkHttp. parse checks nothing. With no equals method, two instances of the same text
 * are different objects, so OCTET_STREAM and BINARY are not equal even though they print alike.
 */
package com.didichuxing.foundation.net;

/** A content type of an http body. */
public final class MimeType {
    public static final MimeType OCTET_STREAM = new MimeType("application/octet-stream");
    public static final MimeType BINARY = new MimeType("application/octet-stream");
    public static final MimeType PROTOBUF = new MimeType("application/x-protobuf");
    public static final MimeType JSON = new MimeType("application/json; charset=utf-8");
    public static final MimeType FORM = new MimeType("application/x-www-form-urlencoded");

    private final String value;

    private MimeType(String value) {
        this.value = value;
    }

    public static MimeType parse(String value) {
        return new MimeType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
