/* Stand-in for the one-key-share SDK's stream util: closes a stream and ignores the error. */
package com.didi.onekeyshare.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
