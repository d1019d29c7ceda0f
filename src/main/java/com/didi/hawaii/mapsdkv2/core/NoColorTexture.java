package com.didi.hawaii.mapsdkv2.core;

/** No custom texture: the route goes back to its own colours. */
public final class NoColorTexture extends ColorTexture {
    public static final NoColorTexture INSTANCE = new NoColorTexture();

    private NoColorTexture() {
        super(Textures.DEFAULT.getId());
    }
}
