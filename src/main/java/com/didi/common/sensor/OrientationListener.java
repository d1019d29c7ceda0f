/*
 * Single-method callback with three float values; usable as a Java lambda.
 */
package com.didi.common.sensor;

/**
 * 方向变化的回调
 */
public interface OrientationListener {

    void onOrientationChanged(float azimuth, float pitch, float roll);
}
