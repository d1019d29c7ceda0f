/* Stand-in for the DiDi face/OCR base SDK (BytePart): A file part of a multipart upload: its bytes and file name. */
package com.didichuxing.dfbasesdk.http.multipart;

public class BytePart {
    public final byte[] data;
    public final String fileName;

    public BytePart(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }
}
