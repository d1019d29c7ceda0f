package com.didi.hawaii.utils;

public final class ObjectUtil {

    private ObjectUtil() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
