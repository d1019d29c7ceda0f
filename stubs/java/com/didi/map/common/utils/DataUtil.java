/* Stand-in for the map SDK's data helpers: road names as the renderer takes them (UTF-16LE bytes) and ints as bytes. */
package com.didi.map.common.utils;

import java.nio.charset.StandardCharsets;

public final class DataUtil {
    private DataUtil() {
    }

    /** The road name as the renderer's named sections hold it (UTF-16LE, no terminator); empty for none. */
    public static byte[] formatRoadName(String name) {
        return name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_16LE);
    }

    /** The int as 4 big-endian bytes. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
