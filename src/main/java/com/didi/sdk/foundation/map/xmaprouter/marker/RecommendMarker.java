/*
 * Builds one recommendation pin on a map. A Builder collects the context, map, position, label
 * text and click callback, and RecommendMarker.build() inflates a layout, renders the label into a
 * bitmap and adds that bitmap to the map as a marker. The marker's click listener forwards the
 * marker, the name and the dispatch id to the builder's callback. build() returns null when the
 * context or map is missing, or when no bitmap is produced, so callers must check the result.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.nav.sdk.common.utils.MapUtils;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.MarkerUtils;

public class RecommendMarker {

    /**
     * The builder is kept rather than copied, so its fields are read when build() runs and again
     * when a click happens.
     */
    private final Builder builder;

    public RecommendMarker(Builder builder) {
        this.builder = builder;
    }

    public Marker build() {
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        // Inflated with no parent; the view is never attached and serves only as the source for
        // the bitmap below.
        View everseenView = inflater.inflate(R.layout.xmap_marker_right_layout, null);

        TextView textView = (TextView) everseenView.findViewById(R.id.mapRecommendText);
        textView.setGravity(Gravity.LEFT);
        textView.setText(MarkerUtils.formatText(builder.name));
        Bitmap pinBmp = MarkerUtils.viewToBitmap(everseenView);
        if (pinBmp == null) {
            return null;
        }
        // The bitmap width in pixels turns the fixed dp offset into the 0 to 1 fraction that
        // anchor() takes; e.g. at 3x density 12.5dp is 37.5px, so a 150px-wide pin gets an x
        // anchor of about 0.25.
        float anchor_x = pinBmp.getWidth();

        // The position may be null when the caller had no geo point; it is passed to MarkerOptions
        // as is.
        MarkerOptions newMark = new MarkerOptions(builder.position)
                .flat(builder.visible)
                .icon(BitmapDescriptorFactory.fromBitmap(pinBmp))
                .zIndex(75f)
                .draggable(false);
        // 锚点x取距bitmap左边12.5dp处，y居中
        newMark.anchor(MapUtils.dp2px(builder.context, 12.5f) / anchor_x, 0.5f);
        Marker mapMark = builder.map.addMarker(newMark);
        mapMark.setOnMarkerClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (builder.callback != null) {
                    builder.callback.onClick(marker, builder.name, builder.dispatchId);
                }
                return false;
            }
        });
        // Raises this pin above other markers, so a pin added later covers earlier pins that
        // overlap it.
        mapMark.bringToFront();
        return mapMark;
    }

    /**
     * The name and dispatchId passed here are taken from the builder at the moment of the click.
     */
    interface ItemClickCallback{
        void onClick(Marker marker, String name, String dispatchId);
    }

    /**
     * A mutable builder with public fields and chained setters; scale is stored, but
     * RecommendMarker.build() does not read it.
     */
    public static class Builder {
        public String name;
        public String dispatchId;
        public Context context;
        public DidiMap map;
        public boolean visible;
        public LatLng position;
        public int scale;
        public ItemClickCallback callback;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }


        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setDispatchId(String dispatchId) {
            this.dispatchId = dispatchId;
            return this;
        }

        public Builder setScale(int scale) {
            this.scale = scale;
            return this;
        }

        public Builder setCallback(ItemClickCallback callback) {
            this.callback = callback;
            return this;
        }

        public RecommendMarker build() {
            return new RecommendMarker(this);
        }
    }

    /**
     * The listener RecommendMarkerManager takes; it receives the clicked marker's position and its
     * dispatch id.
     */
    public interface OnRecommendClickListener {
        void onRecommendClick(LatLng latLng, String dispatchId);
    }


}
