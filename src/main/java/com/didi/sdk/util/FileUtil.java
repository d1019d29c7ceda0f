/*
 * File helpers that work in 8 KB buffers: one hashes a file's content and one drains a stream into
 * another, closing both.
 */
package com.didi.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** File helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file's MD5 as 32 lower-case hex digits, or null when it can't be read. */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            // Signum 1 reads the digest as unsigned and %032x pads with leading zeros, so a digest
            // starting with byte 0x0a gives "0a…" rather than a shorter string.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing file, an unreadable file and a failed read all end here as null.
            return null;
        }
    }

    /** Copies {@code in} to {@code out} and closes both. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Both streams close even when a read or write fails, so callers must not use them
        // afterwards.
        try (InputStream source = in; OutputStream target = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                target.write(buffer, 0, n);
            }
        }
    }
}
