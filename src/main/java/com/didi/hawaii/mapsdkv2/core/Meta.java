/*
 * Source-only label annotations for classes and fields, each carrying a name the compiler
 * discards.
 */
package com.didi.hawaii.mapsdkv2.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Meta {

    private Meta() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClassLabel {
        String name();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldLabel {
        String name();
    }
}
