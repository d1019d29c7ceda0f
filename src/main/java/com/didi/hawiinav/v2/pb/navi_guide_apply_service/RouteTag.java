/*
 * Stores a key, a value and an optional GeoPoint as an immutable Wire message. A route carries
 * these as a plain list, so nothing stops the same key from appearing more than once. Equality
 * requires all three fields to match, including pos.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** A key/value tag of a route (e.g. originRouteETA, KeyRoadName, routeTraitName, tollPos). */
public final class RouteTag extends Message {
    /**
     * Free-form key string; this class neither restricts it to a known set nor interprets it.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String key;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String value;

    /** Set for position tags (tollPos). */
    @ProtoField(tag = 3)
    public final GeoPoint pos;

    public RouteTag(String key, String value, GeoPoint pos) {
        this.key = key;
        this.value = value;
        this.pos = pos;
    }

    private RouteTag(Builder builder) {
        this(builder.key, builder.value, builder.pos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RouteTag)) {
            return false;
        }
        RouteTag o = (RouteTag) other;
        return equals(key, o.key)
                && equals(value, o.value)
                && equals(pos, o.pos);
    }

    /**
     * Field order matters. Key "a" (97) with value "b" (98) and a null pos gives (97*37+98)*37 =
     * 136419, while the swapped pair gives (98*37+97)*37 = 137751.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (key != null ? key.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            result = result * 37 + (pos != null ? pos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RouteTag> {
        public String key;
        public String value;
        public GeoPoint pos;

        public Builder() {
        }

        /**
         * A null message leaves key, value and pos null; otherwise all three references are
         * copied.
         */
        public Builder(RouteTag message) {
            super(message);
            if (message == null) {
                return;
            }
            this.key = message.key;
            this.value = message.value;
            this.pos = message.pos;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder pos(GeoPoint pos) {
            this.pos = pos;
            return this;
        }

        @Override
        public RouteTag build() {
            return new RouteTag(this);
        }
    }
}
