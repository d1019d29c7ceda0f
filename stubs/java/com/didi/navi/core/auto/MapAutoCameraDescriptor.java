/* Stand-in for the navigation engine's auto-camera keyframe: the route index, camera centre and rotation to reach by endTime. */
package com.didi.navi.core.auto;

import com.didi.map.outer.model.LatLng;

public class MapAutoCameraDescriptor {
    public int index;
    public LatLng center;
    public float rotateAngle;
    public long endTime;
}
