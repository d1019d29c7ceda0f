package com.didi.hawaii.mapsdkv2.core;

/** How a route line is painted; the renderer knows it by its id. */
public class Texture {
    private final String id;

    public Texture(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
