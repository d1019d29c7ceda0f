package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.core.geometry.Polygon;

/** A closed shape: an outline with the polygon that fills it. */
public final class Shape {

    private Shape() {
    }

    public static class Options extends Overlay.Options {

        public void setPolygonOptions(Polygon.Options options) {
            addOption(options);
        }
    }
}
