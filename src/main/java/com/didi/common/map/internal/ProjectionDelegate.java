/*
 * Converts between LatLng and screen PointF in both directions, gives meters per pixel for a
 * level, and returns the visible region; all declare MapNotExistApiException.
 */
package com.didi.common.map.internal;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ProjectionDelegate extends BaseDelegate {

    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF point) throws MapNotExistApiException;

    double metersPerPixel(double level) throws MapNotExistApiException;

    VisibleRegion getVisibleRegion() throws MapNotExistApiException;
}
