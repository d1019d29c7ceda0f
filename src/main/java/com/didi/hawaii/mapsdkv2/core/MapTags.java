/*
 * Source-only annotations tagging a type or a property with a string value, usable as @Type("x")
 * and never seen at run time.
 */
package com.didi.hawaii.mapsdkv2.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class MapTags {

    private MapTags() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        String value();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Property {
        String value();
    }
}
