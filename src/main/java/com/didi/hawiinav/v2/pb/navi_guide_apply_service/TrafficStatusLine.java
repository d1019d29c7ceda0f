/*
 * Describes one stretch of route traffic as an immutable Wire message. It holds a
 * TrafficStatusEnum state, an integer colour index and two MapRoutePoint ends, built through the
 * constructor or Builder and compared field by field. The stretches are collected in
 * RouteTrafficInfo.lineStatus.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The traffic state of a stretch of the route. */
public final class TrafficStatusLine extends Message {
    /**
     * Encoded on the wire as the enum's getValue number. The enum's own hashCode is Java's
     * identity hash, so hashes that include this field agree within one JVM run but can differ
     * between runs.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final TrafficStatusEnum status;

    /** The colour index the stretch is drawn in. */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer color;

    /**
     * Start of the stretch; like endPos it is stored as given, may be null and is not checked
     * against the other end.
     */
    @ProtoField(tag = 3)
    public final MapRoutePoint beginPos;

    @ProtoField(tag = 4)
    public final MapRoutePoint endPos;

    public TrafficStatusLine(TrafficStatusEnum status, Integer color, MapRoutePoint beginPos, MapRoutePoint endPos) {
        this.status = status;
        this.color = color;
        this.beginPos = beginPos;
        this.endPos = endPos;
    }

    private TrafficStatusLine(Builder builder) {
        this(builder.status, builder.color, builder.beginPos, builder.endPos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrafficStatusLine)) {
            return false;
        }
        TrafficStatusLine o = (TrafficStatusLine) other;
        return equals(status, o.status)
                && equals(color, o.color)
                && equals(beginPos, o.beginPos)
                && equals(endPos, o.endPos);
    }

    /**
     * The four fields are folded in tag order with factor 37, with null fields adding 0. Because
     * status contributes an identity-based enum hash, the result suits in-memory maps and sets but
     * should not be persisted.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (status != null ? status.hashCode() : 0);
            result = result * 37 + (color != null ? color.hashCode() : 0);
            result = result * 37 + (beginPos != null ? beginPos.hashCode() : 0);
            result = result * 37 + (endPos != null ? endPos.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TrafficStatusLine> {
        public TrafficStatusEnum status;
        public Integer color;
        public MapRoutePoint beginPos;
        public MapRoutePoint endPos;

        public Builder() {
        }

        /**
         * Copies all four references. A null message returns early and leaves every field null.
         */
        public Builder(TrafficStatusLine message) {
            super(message);
            if (message == null) {
                return;
            }
            this.status = message.status;
            this.color = message.color;
            this.beginPos = message.beginPos;
            this.endPos = message.endPos;
        }

        public Builder status(TrafficStatusEnum status) {
            this.status = status;
            return this;
        }

        public Builder color(Integer color) {
            this.color = color;
            return this;
        }

        public Builder beginPos(MapRoutePoint beginPos) {
            this.beginPos = beginPos;
            return this;
        }

        public Builder endPos(MapRoutePoint endPos) {
            this.endPos = endPos;
            return this;
        }

        @Override
        public TrafficStatusLine build() {
            return new TrafficStatusLine(this);
        }
    }
}
