/*
 * Moves the map camera to a keyframe's center and rotation. It does nothing when there is no map
 * or the keyframe has no center.
 */
package com.didi.hawiinav.route;

import com.didi.map.outer.model.MapController;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;

/** Puts a camera keyframe on the map. */
class MapCameraAdapter {
    private final MapController map;

    MapCameraAdapter(MapController map) {
        this.map = map;
    }

    void apply(MapAutoCameraDescriptor descriptor) {
        if (map != null && descriptor.center != null) {
            map.moveCamera(descriptor.center, descriptor.rotateAngle);
        }
    }
}
