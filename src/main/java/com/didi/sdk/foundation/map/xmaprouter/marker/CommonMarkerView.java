/*
 * Builds a clickable, non-draggable map marker whose icon is a snapshot of an Android View. The
 * Builder collects the map, position, z index, anchor, view and click listener, and build() hands
 * that same Builder object to the marker class, which keeps it by reference. Nothing is read until
 * addMarker() runs, so setter calls made on the Builder after build() still take effect.
 * addMarker() renders the view to a bitmap, adds the marker to the map, routes clicks to the
 * optional listener and raises the marker above the others.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.MapController;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.xmaprouter.util.MapUtils;

public class CommonMarkerView {

    private static final String TAG = "CommonMarkerView";

    public interface OnMarkerClickListener {
        void onClick(Marker marker);
    }

    public static class Builder {
        public Context context;
        public MapController map;
        public LatLng position;
        public int zIndex;
        public float anchorX;
        public float anchorY;
        public View view; // marker view
        public OnMarkerClickListener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMap(MapController map) {
            this.map = map;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder setAnchor(float anchorX, float anchorY) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setListener(OnMarkerClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CommonMarkerView build() {
            return new CommonMarkerView(this);
        }
    }

    private final Builder builder;

    public CommonMarkerView(Builder builder) {
        this.builder = builder;
    }

    public Marker addMarker() {
        // Returns null without touching the map when the builder, context or map is missing; view
        // and position are not checked here.
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        Bitmap icon = MapUtils.viewToBitmap(builder.view);
        // A null bitmap is only logged, together with the view's current size, and the marker is
        // still added with it.
        if (icon == null) {
            NavLog.info(TAG, "addMarker，icon is null ,view width：" + builder.view.getWidth() + " ，height：" + builder.view.getHeight());
        }
        MarkerOptions xmapMarkerOptions = new MarkerOptions(builder.position)
                .clickable(true)
                .icon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(icon))
                .zIndex(builder.zIndex)
                .draggable(false)
                .anchor(builder.anchorX, builder.anchorY);
        Marker marker = builder.map.addMarker(xmapMarkerOptions);
        // The listener is read from the Builder at click time, so replacing it on the Builder
        // changes which callback runs; the handler always returns false, whatever the listener
        // does.
        marker.setOnClickListener(new MapController.MarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (builder.listener != null) {
                    builder.listener.onClick(marker);
                }
                return false;
            }
        });
        // Raises the new marker above markers already on the map, regardless of how its z index
        // compares with theirs.
        marker.bringToFront();
        return marker;
    }
}
