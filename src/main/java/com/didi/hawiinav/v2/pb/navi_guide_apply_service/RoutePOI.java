/*
 * Stores a named point as an immutable Wire message: a name string, an address string and a
 * GeoPoint position. It follows the same constructor, Builder, equals and hashCode pattern as the
 * sibling messages. It has no repeated fields, so immutableCopyOf and checkForNulls play no part.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A named point of the route: start, end or a pass point. */
public final class RoutePOI extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String addr;

    /**
     * Nested message compared through its own equals, so two POIs with equal coordinates match
     * even when they are distinct objects.
     */
    @ProtoField(tag = 3)
    public final GeoPoint geoPoint;

    public RoutePOI(String name, String addr, GeoPoint geoPoint) {
        this.name = name;
        this.addr = addr;
        this.geoPoint = geoPoint;
    }

    private RoutePOI(Builder builder) {
        this(builder.name, builder.addr, builder.geoPoint);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RoutePOI)) {
            return false;
        }
        RoutePOI o = (RoutePOI) other;
        return equals(name, o.name)
                && equals(addr, o.addr)
                && equals(geoPoint, o.geoPoint);
    }

    /**
     * A RoutePOI with all three fields null hashes to 0, which is also the "not yet computed"
     * marker, so that value is recomputed on every call instead of being cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (name != null ? name.hashCode() : 0);
            result = result * 37 + (addr != null ? addr.hashCode() : 0);
            result = result * 37 + (geoPoint != null ? geoPoint.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoutePOI> {
        public String name;
        public String addr;
        public GeoPoint geoPoint;

        public Builder() {
        }

        /**
         * A null message returns right after super(message), leaving name, addr and geoPoint null.
         */
        public Builder(RoutePOI message) {
            super(message);
            if (message == null) {
                return;
            }
            this.name = message.name;
            this.addr = message.addr;
            this.geoPoint = message.geoPoint;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder addr(String addr) {
            this.addr = addr;
            return this;
        }

        public Builder geoPoint(GeoPoint geoPoint) {
            this.geoPoint = geoPoint;
            return this;
        }

        @Override
        public RoutePOI build() {
            return new RoutePOI(this);
        }
    }
}
