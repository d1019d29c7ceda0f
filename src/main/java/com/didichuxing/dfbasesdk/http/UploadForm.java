package com.didichuxing.dfbasesdk.http;

import com.didichuxing.dfbasesdk.http.multipart.BytePart;

/** Parts of a multipart upload form. */
public final class UploadForm {
    private UploadForm() {
    }

    /** A file part: its bytes and file name. */
    public static class FilePart extends BytePart {
        public FilePart(byte[] data, String fileName) {
            super(data, fileName);
        }
    }
}
