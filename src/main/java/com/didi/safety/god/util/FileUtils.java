package com.didi.safety.god.util;

import com.didi.sdk.util.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/** File helpers of the capture flows. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The file's MD5 (32 hex digits), or null when it can't be read. */
    public static String md5(File file) {
        return file == null ? null : FileUtil.getFileMd5(file);
    }

    public static void closeFile(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
