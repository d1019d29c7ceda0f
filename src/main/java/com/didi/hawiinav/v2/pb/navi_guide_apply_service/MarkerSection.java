/*
 * Immutable Wire message that marks a stretch of route by its start and end positions, made
 * directly or through the Builder. Equality and hash go down through MapRoutePoint and GeoPoint,
 * and the hash is computed once per instance.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A stretch of the route that carries a marker (bubble). */
public final class MarkerSection extends Message {
    /**
     * Nothing here checks that beginPos lies before endPos or that either one is set.
     */
    @ProtoField(tag = 1)
    public final MapRoutePoint beginPos;

    @ProtoField(tag = 2)
    public final MapRoutePoint endPos;

    public MarkerSection(MapRoutePoint beginPos, MapRoutePoint endPos) {
        this.beginPos = beginPos;
        this.endPos = endPos;
    }

    private MarkerSection(Builder builder) {
        this(builder.beginPos, builder.endPos);
        // Attaches the builder's unknown fields to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MarkerSection)) {
            return false;
        }
        MarkerSection o = (MarkerSection) other;
        // The comparison is null-aware, so two sections whose positions are both null are equal.
        return equals(beginPos, o.beginPos)
                && equals(endPos, o.endPos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Combines begin, then end, with factor 37, so swapping them normally changes the hash. 0
        // means not computed yet.
        if (result == 0) {
            result = (beginPos != null ? beginPos.hashCode() : 0);
            result = result * 37 + (endPos != null ? endPos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MarkerSection> {
        public MapRoutePoint beginPos;
        public MapRoutePoint endPos;

        public Builder() {
        }

        public Builder(MarkerSection message) {
            super(message);
            // With a null message the builder starts empty.
            if (message == null) {
                return;
            }
            this.beginPos = message.beginPos;
            this.endPos = message.endPos;
        }

        /**
         * Returns this, so beginPos and endPos can chain before build().
         */
        public Builder beginPos(MapRoutePoint beginPos) {
            this.beginPos = beginPos;
            return this;
        }

        public Builder endPos(MapRoutePoint endPos) {
            this.endPos = endPos;
            return this;
        }

        @Override
        public MarkerSection build() {
            return new MarkerSection(this);
        }
    }
}
