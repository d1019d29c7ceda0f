/*
 * Builds map markers that show a fence label: the text is inflated into one of two layouts
 * (unselected or selected), rendered to a bitmap and added to the builder's map at the builder's
 * position. Both public methods store the selected state on the shared Builder before adding the
 * marker. Every marker's click listener reads that flag when it is clicked, so the most recent
 * call decides whether clicks on any marker made by this instance reach the builder's listener. A
 * missing builder, context or map, or a bitmap that fails to render, gives null instead of a
 * marker.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewBitmapUtil;

public class FenceMarker {
    /**
     * Shared with every marker this instance creates, and its selected flag is read by their click
     * listeners, so it is live state rather than a frozen configuration.
     */
    private final Builder builder;
    /**
     * Overwritten on each marker call, so these two fields hold only the most recently inflated
     * view and its label.
     */
    private View markerView;
    private TextView contentView;

    public FenceMarker(Builder builder) {
        this.builder = builder;
    }

    public Marker unselectedMarker() {
        // Context is needed to inflate the layout and map is needed to add the marker, so both are
        // checked before any work is done.
        if (builder == null || builder.context == null || builder.map == null) return null;
        markerView = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_unselect_view,null);
        contentView = (TextView)markerView.findViewById(R.id.xMapFenceContent);
        contentView.setText(builder.text);
        Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
        // Set before the marker is added, so clicks on the new marker are forwarded; any marker
        // made earlier by this instance starts forwarding again as well.
        builder.setSelected(false);
        return addMarker(bitmap);
    }

    public Marker selectedMarker() {
        if (builder == null || builder.context == null || builder.map == null) return null;
        markerView = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_selected_view,null);
        contentView = (TextView)markerView.findViewById(R.id.xMapFenceContent);
        contentView.setText(builder.text);
        Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
        // Once this is true, clicks on markers made earlier by this instance also stop reaching
        // the listener, because they all read this one flag.
        builder.setSelected(true);

        return addMarker(bitmap);
    }


    private Marker addMarker(Bitmap bitmap) {
        // If rendering the view produced no bitmap, nothing is added to the map and the caller
        // gets null.
        if (bitmap == null) return null;
        MarkerOptions options = new MarkerOptions(builder.position)
                .flat(builder.flat)
                .icon(com.didi.map.outer.model.BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(78.0f)
                .draggable(false);
        // Places the centre of the bitmap on the marker position.
        options.anchor(0.5f, 0.5f);
        Marker marker = builder.map.addMarker(options);
        marker.setOnMarkerClickListener(new com.didi.map.outer.map.DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks are only forwarded while the marker is shown unselected
                if (!builder.selected && builder.listener != null) {
                    builder.listener.onMarkerClick(marker);
                }
                return false;
            }
        });
        marker.bringToFront();
        return marker;
    }


    /**
     * Holds the marker inputs as public fields filled by chained calls; build hands this same
     * object to the FenceMarker, so later changes to it affect later markers and click handling.
     */
    public static class Builder {
        public Context context;
        public com.didi.map.outer.map.DidiMap map;
        public LatLng position;
        public boolean flat;
        public float zIndex;
        public String text;
        public com.didi.map.outer.map.DidiMap.OnMarkerClickListener listener;
        public boolean selected;


        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder map(com.didi.map.outer.map.DidiMap map) {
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

        public Builder zIndex(float zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder listener(com.didi.map.outer.map.DidiMap.OnMarkerClickListener listener) {
            this.listener = listener;
            return this;
        }

        public FenceMarker build() {
            return new FenceMarker(this);
        }

    }
}
