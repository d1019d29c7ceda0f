/*
 * Hashes bytes with MD5 into a 32-character lower-case hex string.
 */
package com.didichuxing.tracklib.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    private Md5Util() {
    }

    /** Lower-case hex MD5 of {@code data}. */
    public static String md5Hex(byte[] data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data);
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking gives 0 to 255, so each byte is exactly two digits: -1 gives ff and 10 gives
            // 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
