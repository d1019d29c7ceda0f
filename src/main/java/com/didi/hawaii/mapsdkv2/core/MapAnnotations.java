/*
 * Source-retained annotations that attach a name to a type or field; the compiler drops them, so
 * they have no effect at run time.
 */
package com.didi.hawaii.mapsdkv2.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MapAnnotations {

    private MapAnnotations() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Descriptor {
        String name();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Property {
        String name();
    }
}
