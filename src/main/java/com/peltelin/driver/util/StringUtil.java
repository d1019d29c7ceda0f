/*
 * String helpers: a null-aware emptiness check and resource lookup.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(Context context, int resId) {
        // A null context gives an empty string instead of throwing.
        return context == null ? "" : context.getString(resId);
    }
}
