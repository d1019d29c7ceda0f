package com.didi.hawaii.mapsdkv2.core;

/** A route texture of one colour or of an image. */
public class ColorTexture extends Texture {

    protected ColorTexture(String id) {
        super(id);
    }

    public static ColorTexture ofColor(int color) {
        return new ColorTexture("color:" + Integer.toHexString(color));
    }

    public static ColorTexture ofImage(String path, int width, int height) {
        return new ColorTexture("image:" + path + ":" + width + "x" + height);
    }
}
