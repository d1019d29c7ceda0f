/*
 * Wire protobuf answer to a traffic request. It holds a result code, the traffic items on the
 * route, per-segment travel times and an opaque byte block of navigation events. The Builder
 * gathers the four fields and build() passes them through the private constructor. The two
 * repeated fields go through Wire's immutableCopyOf both in the builder setters and again in the
 * constructor, so the message holds the library's immutable form of the lists.
 */
package com.didi.map.sdk.proto.passenger;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import okio.ByteString;

/** The traffic on a route (ret 0 = found). */
public final class TrafficStatusRes extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer ret;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = TrafficItem.class)
    public final List<TrafficItem> traffic;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = NaviTrafficSegment.class)
    public final List<NaviTrafficSegment> traffic_segments;

    /**
     * naviEvents is kept as raw bytes. This class never parses it, so its format is whatever the
     * sender encoded.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString naviEvents;

    public TrafficStatusRes(Integer ret, List<TrafficItem> traffic, List<NaviTrafficSegment> traffic_segments, ByteString naviEvents) {
        this.ret = ret;
        // Calling immutableCopyOf here, and not only in the builder, also covers lists handed
        // straight to this public constructor.
        this.traffic = immutableCopyOf(traffic);
        this.traffic_segments = immutableCopyOf(traffic_segments);
        this.naviEvents = naviEvents;
    }

    private TrafficStatusRes(Builder builder) {
        this(builder.ret, builder.traffic, builder.traffic_segments, builder.naviEvents);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TrafficStatusRes> {
        public Integer ret;
        public List<TrafficItem> traffic;
        public List<NaviTrafficSegment> traffic_segments;
        public ByteString naviEvents;

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder traffic(List<TrafficItem> traffic) {
            this.traffic = immutableCopyOf(traffic);
            return this;
        }

        public Builder traffic_segments(List<NaviTrafficSegment> traffic_segments) {
            this.traffic_segments = immutableCopyOf(traffic_segments);
            return this;
        }

        public Builder naviEvents(ByteString naviEvents) {
            this.naviEvents = naviEvents;
            return this;
        }

        @Override
        public TrafficStatusRes build() {
            return new TrafficStatusRes(this);
        }
    }
}
