/*
 * Builds one flat, non-draggable map marker whose icon is a bitmap rendered from an inflated
 * layout, optionally showing a drawable supplied by the caller. Options gathers the context, map,
 * position, anchor, z-index, icon and click listener through chained setters. build() wraps that
 * same Options object in a creator, and create() reads it to add the marker to the map.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewUtils;

public class AroundMarkerCreator {

    /**
     * This is the same Options instance passed in, not a copy, so setters called after build()
     * still affect the next create().
     */
    private final Options options;

    public AroundMarkerCreator(Options builder) {
        this.options = builder;
    }

    /**
     * Returns null when options, its context or its map is missing, or when the view cannot be
     * turned into a bitmap; otherwise the marker is already on the map and brought to the front.
     */
    public Marker create() {
        Marker marker = null;
        if (options != null && options.context != null && options.map != null) {
            View aroundMarkerView = LayoutInflater.from(options.context).inflate(R.layout.xmap_around_marker, null);
            ImageView aroundMarkerImage = aroundMarkerView.findViewById(R.id.xMapAroundMarker);
            // Without an icon, the image view keeps whatever the layout gives it.
            if (options.icon != null) {
                aroundMarkerImage.setImageDrawable(options.icon);
            }
            Bitmap bitmap = ViewUtils.toBitmap(aroundMarkerView);
            // A null bitmap ends the call before anything is added to the map.
            if (bitmap == null) {
                return null;
            }

            // Anchor and z-index default to 0 when the matching setters were never called; (0.5,
            // 0.5) centres the icon on the position.
            MarkerOptions markerOptions = new MarkerOptions(options.position)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .zIndex(options.zIndex)
                    .draggable(false)
                    .anchor(options.anchorU, options.anchorV);
            marker = options.map.addMarker(markerOptions);
            marker.setOnMarkerClickListener(new DidiMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker2) {
                    if (options.listener != null) {
                        options.listener.onMarkerClick(marker2);
                    }
                    // Returns false whether or not a listener is set.
                    return false;
                }
            });
            marker.bringToFront();
        }

        return marker;
    }

    /**
     * Mutable chained builder; every setter returns this so calls can be strung together.
     */
    public static class Options {
        public Context context;
        public DidiMap map;
        public LatLng position;
        public float anchorU, anchorV;
        public Drawable icon;
        public OnMarkerClickListener listener;
        public int zIndex;

        public Options context(Context context) {
            this.context = context;
            return this;
        }

        public Options map(DidiMap map) {
            this.map = map;
            return this;
        }

        public Options position(LatLng position) {
            this.position = position;
            return this;
        }

        public Options zIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Options anchor(float u, float v) {
            this.anchorU = u;
            this.anchorV = v;
            return this;
        }

        public Options icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Options listener(OnMarkerClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Hands this same object to the creator, so the two share state.
         */
        public AroundMarkerCreator build() {
            return new AroundMarkerCreator(this);
        }
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }


}
