package com.didi.hawaii.mapsdkv2.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names an element and its fields in the map's JSON dumps. */
public final class Json {
    private Json() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Entity {
        String name();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Field {
        String name();
    }
}
