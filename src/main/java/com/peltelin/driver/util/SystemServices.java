package com.peltelin.driver.util;

import android.content.Context;

/**
 * One place to look up Android system services.
 */
public final class SystemServices {

    private SystemServices() {
    }

    /**
     * A null context gives null instead of throwing.
     */
    public static Object getService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }

    /**
     * The same lookup under a second name, delegating to getService.
     */
    public static Object getSystemService(Context context, String name) {
        return getService(context, name);
    }
}
