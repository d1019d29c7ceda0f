package com.didi.sdk.foundation.map.xmaprouter.data;

import android.view.View;

import com.didi.map.outer.model.LatLng;

/** A fence to draw on the map: its area, its marker and their styles. */
public class FenceData {
    public FenceInfo fenceInfo;
    public MarkerInfo markerInfo;
    public FenceStyle fenceStyle;
    /** Marker view while the fence is not selected. */
    public View anchorView;
    /** Marker view while the fence is selected. */
    public View infoView;

    public static class FenceInfo {
        public String fenceId;
        public String taskUid;
        public String extendInfo;
        public int index;
        /** The area: "lng,lat#lng,lat#...". */
        public String geoData;
        public int level;
    }

    public static class MarkerInfo {
        public LatLng position;
        public int level;
    }

    /** Colours as "#RRGGBB"/"#AARRGGBB" strings, widths in pixels. */
    public static class FenceStyle {
        public String fillColor;
        public String strokeColor;
        public String selectedFillColor;
        public String selectedStrokeColor;
        public double strokeWidth;
        public double selectedStrokeWidth;
    }
}
