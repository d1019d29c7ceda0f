package com.didi.hawaii.mapsdkv2.view;

/** Work for the map's render thread (e.g. refreshing a layer's tiles). */
public interface RenderTask extends Task {
}
