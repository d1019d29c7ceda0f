/*
 * Source-retained annotations naming a model type and its properties; they do not reach the class
 * files.
 */
package com.didi.hawaii.mapsdkv2.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Serialization {

    private Serialization() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Model {
        String name();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Property {
        String name();
    }
}
