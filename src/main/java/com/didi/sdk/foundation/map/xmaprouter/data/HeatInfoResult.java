package com.didi.sdk.foundation.map.xmaprouter.data;

/** What the heat map service returns to draw: aggregated "around" points and recommended points. */
public class HeatInfoResult {

    /** An aggregated point: its position, its icons (normal / selected) and what it stands for. */
    public static class MarkerPoints {
        public String iconNormalUrl;
        public String iconSelectedUrl;
        public double markerLat;
        public double markerLng;
        public String labelType;
        public String aroundId;
    }

    /** A recommended pick-up point. */
    public static class RecommendPoint {
        public String name;
        public GeoPoint geoPoint;
        public String dispatchId;
    }

    public static class GeoPoint {
        public double latitude;
        public double longitude;
    }
}
