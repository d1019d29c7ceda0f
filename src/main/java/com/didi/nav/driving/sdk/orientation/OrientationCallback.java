/*
 * Receives one orientation reading as azimuth, pitch and roll values.
 */
package com.didi.nav.driving.sdk.orientation;

public interface OrientationCallback {

    void onOrientation(float azimuth, float pitch, float roll);
}
