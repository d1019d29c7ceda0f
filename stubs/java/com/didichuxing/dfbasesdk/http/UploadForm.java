/* Stand-in for the DiDi face/OCR base SDK (UploadForm): Parts of a multipart upload form. */
package com.didichuxing.dfbasesdk.http;

import com.didichuxing.dfbasesdk.http.multipart.BytePart;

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
