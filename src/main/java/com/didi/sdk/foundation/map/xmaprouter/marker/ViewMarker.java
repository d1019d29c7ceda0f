/*
 * Adds a caller-supplied view to a map as a marker by rendering it to a bitmap and placing it at
 * the builder's position with the builder's z-index. The two public methods differ only in the
 * selected flag they store on the shared Builder before adding the marker. Each marker's click
 * listener reads that flag when clicked, so the latest call controls forwarding for every marker
 * this instance has created. A null builder, map or view gives null.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewBitmapUtil;

public class ViewMarker {
    private final Builder builder;

    public ViewMarker(Builder builder) {
        this.builder = builder;
    }

    public Marker unselectedMarker(View markerView) {
        // The caller owns and lays out the view; it is only rendered here and not stored, so the
        // same view can be passed for either state.
        if (builder != null && builder.map != null && markerView != null) {
            Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
            builder.selected = false;
            return addMarker(bitmap);
        }
        return null;

    }

    public Marker selectedMarker(View markerView) {
        if (builder != null && builder.map != null && markerView != null) {
            Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
            // This disables click forwarding for every marker from this instance, including ones
            // added earlier as unselected.
            builder.selected = true;
            return addMarker(bitmap);
        }
        return null;
    }


    private Marker addMarker(Bitmap bitmap) {
        if (builder != null && builder.map != null) {
            MarkerOptions options = new MarkerOptions(builder.position)
                    .flat(builder.flat)
                    .icon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                    .zIndex(builder.zIndex)
                    .draggable(false);
            // Centres the bitmap on the position.
            options.anchor(0.5f, 0.5f);
            Marker marker = builder.map.addMarker(options);
            // The listener captures the Builder itself, not a copy of its flag, so it sees
            // selected as it is at click time.
            marker.setOnMarkerClickListener(new DidiMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Clicks are only forwarded while the marker is shown unselected
                    if (!builder.selected) {
                        if (builder.listener != null) builder.listener.onMarkerClick(marker);
                    }
                    return false;
                }
            });
            marker.bringToFront();
            return marker;
        }
        return null;
    }


    /**
     * Configuration shared by reference with the ViewMarker it builds; zIndex is taken as an int
     * here and passed straight to the marker options.
     */
    public static class Builder {
        public Context context;
        public DidiMap map;
        public LatLng position;
        public boolean flat;
        public int zIndex;
        public DidiMap.OnMarkerClickListener listener;
        public boolean selected;


        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder map(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder flat(boolean flat) {
            this.flat = flat;
            return this;
        }

        public Builder zIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder listener(DidiMap.OnMarkerClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ViewMarker build() {
            return new ViewMarker(this);
        }

    }
}
