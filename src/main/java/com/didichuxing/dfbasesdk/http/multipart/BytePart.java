package com.didichuxing.dfbasesdk.http.multipart;

/** A file part of a multipart upload: its bytes and file name. */
public class BytePart {
    public final byte[] data;
    public final String fileName;

    public BytePart(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }
}
