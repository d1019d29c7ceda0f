package com.didi.hawaii.mapsdkv2.core;

/** Kinds of elements the renderer draws as one native object of its own type. */
public enum Kind {
    ROUTE
}
