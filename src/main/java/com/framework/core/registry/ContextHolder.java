/*
 * Mutable holder pairing an Android Context with one untyped value, using plain getters and
 * setters with no checks, so either field may be null.
 */
package com.framework.core.registry;

import android.content.Context;

public class ContextHolder {
    private Context context;
    private Object value;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
