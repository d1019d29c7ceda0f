/* Stand-in for the common (vendor-neutral) map SDK projection: forwards to the vendor ProjectionDelegate */
package com.didi.common.map;

import android.graphics.PointF;

import com.didi.common.map.internal.MapExceptionHandler;
import com.didi.common.map.internal.ProjectionDelegate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public class Projection {
    private final ProjectionDelegate delegate;

    public Projection(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public PointF toScreenLocation(LatLng latLng) {
        try {
            return delegate.toScreenLocation(latLng);
        } catch (MapNotExistApiException e) {
            MapExceptionHandler.handleQuietly(e);
            return null;
        }
    }
}
