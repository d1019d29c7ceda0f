/* Stand-in for the DiDi map renderer's camera controller: keeps the camera centre and rotation it is moved to; draws nothing. */
package com.didi.map.outer.model;

public class MapController {
    private LatLng center;
    private float rotateAngle;

    public void moveCamera(LatLng center, float rotateAngle) {
        this.center = center;
        this.rotateAngle = rotateAngle;
    }

    public LatLng getCenter() {
        return center;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }
}
