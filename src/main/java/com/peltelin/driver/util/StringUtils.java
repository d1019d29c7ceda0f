/*
 * Null-aware string checks. isEmpty treats null as empty, and equals holds for two nulls.
 */
package com.peltelin.driver.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
