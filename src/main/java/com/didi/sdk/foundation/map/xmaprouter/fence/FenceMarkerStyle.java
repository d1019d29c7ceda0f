/*
 * Draws a fence's marker on the map from an Android view. The builder gathers the map, position, z
 * level, clickability and click listener, and the built style turns the given view into a bitmap
 * icon each time it is shown. The normal and selected variants share one drawing path and differ
 * only in whether the click listener is attached. A style keeps the builder itself, so builder
 * changes made after build() still reach it.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

/** The marker of a fence: its normal or selected view drawn at the fence position. */
public class FenceMarkerStyle {
    private final Builder builder;

    private FenceMarkerStyle(Builder builder) {
        this.builder = builder;
    }

    public Marker showNormal(View view) {
        return show(view, false);
    }

    public Marker showSelected(View view) {
        return show(view, true);
    }

    /**
     * Returns null and adds nothing when the view, map or position is missing, or when the view
     * cannot be drawn into a bitmap; otherwise each call adds another marker to the map.
     */
    private Marker show(View view, boolean selected) {
        if (view == null || builder.map == null || builder.position == null) {
            return null;
        }
        Bitmap bitmap = BitmapUtil.convertViewToBitmap(view);
        if (bitmap == null) {
            return null;
        }
        // Anchor 0.5/0.5 puts the view's centre on the position; the z index is the builder's
        // level, which is 0 unless set.
        MarkerOptions options = new MarkerOptions(builder.position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f)
                .zIndex(builder.level)
                .clickable(builder.clickable);
        Marker marker = builder.map.addMarker(options);
        // as with the fence marker view, clicks are only forwarded while the marker is shown unselected
        if (!selected && builder.clickable && builder.clickListener != null) {
            marker.setOnClickListener(builder.clickListener::onMarkerClick);
        }
        return marker;
    }

    /**
     * clickable starts false, so without clickable(true) no listener is attached even when one is
     * given.
     */
    public static class Builder {
        private Context context;
        private DidiMap map;
        private boolean clickable;
        private int level;
        private LatLng position;
        private DidiMap.OnMarkerClickListener clickListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder map(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder clickListener(DidiMap.OnMarkerClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public FenceMarkerStyle build() {
            return new FenceMarkerStyle(this);
        }
    }
}
