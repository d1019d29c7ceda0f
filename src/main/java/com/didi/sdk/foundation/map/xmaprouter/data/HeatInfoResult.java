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

    /** A recommended (reward) fence: its task, what it offers, its centre and its outline. */
    public static class RecommendFence {
        public String fenceID;
        public String taskUuid;
        public String description;
        public GeoPoint centerPoint;
        public java.util.List<com.didi.map.outer.model.LatLng> fenceVertexList;
    }

    public static class GeoPoint {
        public double latitude;
        public double longitude;
    }
}
