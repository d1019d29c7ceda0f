package com.didi.hawaii.mapsdkv2.core;

/** A road name shown along the route points start..end. */
public class RouteName {
    public final int start;
    public final int end;
    public final int color;
    public final String name;

    public RouteName(int start, int end, int color, String name) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.name = name;
    }
}
