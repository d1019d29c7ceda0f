package com.didi.hawaii.mapsdkv2.view;

/** A change of an overlay, run on the map's render queue. */
public interface MapTask extends Task {
}
