/*
 * Immutable Wire message that places a point on a route by shape index, offset and coordinates,
 * made directly or through the Builder. equals needs all three fields to match, including GeoPoint
 * equality, and hashCode folds the three into one cached value.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A position on the route: the shape point index, the offset past it and the point itself. */
public final class MapRoutePoint extends Message {
    /** Index of the route shape point. */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer coorIdx;

    /** Metres past that shape point. */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer shapeOffset;

    /**
     * A nested GeoPoint message, encoded as an embedded message under tag 3; it may be null.
     */
    @ProtoField(tag = 3)
    public final GeoPoint geoPoint;

    public MapRoutePoint(Integer coorIdx, Integer shapeOffset, GeoPoint geoPoint) {
        this.coorIdx = coorIdx;
        this.shapeOffset = shapeOffset;
        this.geoPoint = geoPoint;
    }

    private MapRoutePoint(Builder builder) {
        this(builder.coorIdx, builder.shapeOffset, builder.geoPoint);
        // Attaches the builder's unknown fields to the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MapRoutePoint)) {
            return false;
        }
        MapRoutePoint o = (MapRoutePoint) other;
        // Each field uses Message's null-aware comparison, so matching nulls count as equal.
        return equals(coorIdx, o.coorIdx)
                && equals(shapeOffset, o.shapeOffset)
                && equals(geoPoint, o.geoPoint);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, coorIdx 5, shapeOffset 10 and no geoPoint give (5*37+10)*37+0 = 195*37
            // = 7215. The result is kept in hashCode; 0 means not computed, so a zero hash is
            // recomputed on each call.
            result = (coorIdx != null ? coorIdx.hashCode() : 0);
            result = result * 37 + (shapeOffset != null ? shapeOffset.hashCode() : 0);
            result = result * 37 + (geoPoint != null ? geoPoint.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MapRoutePoint> {
        public Integer coorIdx;
        public Integer shapeOffset;
        public GeoPoint geoPoint;

        public Builder() {
        }

        public Builder(MapRoutePoint message) {
            super(message);
            // A null message leaves all three fields null.
            if (message == null) {
                return;
            }
            this.coorIdx = message.coorIdx;
            this.shapeOffset = message.shapeOffset;
            this.geoPoint = message.geoPoint;
        }

        /**
         * The setters take boxed values, so a field can be set back to null; each returns this for
         * chaining.
         */
        public Builder coorIdx(Integer coorIdx) {
            this.coorIdx = coorIdx;
            return this;
        }

        public Builder shapeOffset(Integer shapeOffset) {
            this.shapeOffset = shapeOffset;
            return this;
        }

        public Builder geoPoint(GeoPoint geoPoint) {
            this.geoPoint = geoPoint;
            return this;
        }

        @Override
        public MapRoutePoint build() {
            return new MapRoutePoint(this);
        }
    }
}
