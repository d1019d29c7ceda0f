package com.didi.hawiinav.route;

import com.didi.navi.core.auto.MapAutoCameraDescriptor;

/** Told when the camera starts and ends moving to a keyframe. */
interface CameraCallback {
    void onCameraStart(MapAutoCameraDescriptor descriptor);

    void onCameraEnd(MapAutoCameraDescriptor descriptor);
}
