package com.didi.hawaii.mapsdkv2.core;

public final class Textures {
    /** The renderer's own route texture (traffic colours by index). */
    public static final Texture DEFAULT = new Texture("default");

    private Textures() {
    }
}
