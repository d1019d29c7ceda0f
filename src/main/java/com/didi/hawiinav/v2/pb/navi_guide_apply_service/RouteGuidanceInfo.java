/*
 * Holds one planned route as an immutable Wire protobuf message. It carries three scalar values,
 * the shape as GeoPoints, seven repeated lists and two single nested messages, all keyed by tags 1
 * to 13 that fix the wire layout. Instances come either from the public constructor or from the
 * nested Builder, whose build() passes its public fields into that same constructor, so list
 * fields always go through immutableCopyOf. equals and hashCode cover all thirteen fields in tag
 * order, and the hash is cached in the inherited hashCode field after the first computation.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** One planned route with its guidance data. */
public final class RouteGuidanceInfo extends Message {
    /**
     * Boxed 64-bit value, so it can be null; a null routeid adds 0 in hashCode rather than
     * failing.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long routeid;

    /** Length in metres. */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer distance;

    /** Travel time with traffic, in seconds. */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer traffictime;

    /** The route shape. */
    @ProtoField(tag = 4, messageType = GeoPoint.class, label = Message.Label.REPEATED)
    public final List<GeoPoint> coor;

    /**
     * Events in list order; like every repeated field here, it is stored as the list
     * immutableCopyOf returns, and the hash step for a null list adds 1 instead of 0.
     */
    @ProtoField(tag = 5, messageType = Event.class, label = Message.Label.REPEATED)
    public final List<Event> event;

    /**
     * Each entry names a stretch bounded by two MapRoutePoint positions; nothing here checks that
     * stretches are ordered or non-overlapping.
     */
    @ProtoField(tag = 6, messageType = RouteRoadName.class, label = Message.Label.REPEATED)
    public final List<RouteRoadName> roadName;

    /**
     * Repeated LinkBrief entries under tag 7; stored and compared like the other lists.
     */
    @ProtoField(tag = 7, messageType = LinkBrief.class, label = Message.Label.REPEATED)
    public final List<LinkBrief> fishbone;

    /**
     * Uses MapRoutePoint rather than GeoPoint, the same position type RouteRoadName and
     * TrafficStatusLine use for their ends.
     */
    @ProtoField(tag = 8, messageType = MapRoutePoint.class, label = Message.Label.REPEATED)
    public final List<MapRoutePoint> trafficLight;

    /**
     * A single nested message, not a list; the per-stretch TrafficStatusLine entries live inside
     * it.
     */
    @ProtoField(tag = 9)
    public final RouteTrafficInfo trafficInfo;

    /**
     * Single nested message; null when the route has no start sentence.
     */
    @ProtoField(tag = 10)
    public final StartNavi startNavi;

    @ProtoField(tag = 11, messageType = MarkerSection.class, label = Message.Label.REPEATED)
    public final List<MarkerSection> markerSection;

    @ProtoField(tag = 12, messageType = RouteTag.class, label = Message.Label.REPEATED)
    public final List<RouteTag> tag;

    /** Opaque route arguments the client sends back with later requests. */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String args;

    /**
     * Scalar and nested-message arguments are stored as given, while the seven list arguments are
     * replaced by what immutableCopyOf returns. Arguments are positional, so swapping two
     * same-typed lists compiles but stores them under the wrong tags.
     */
    public RouteGuidanceInfo(Long routeid, Integer distance, Integer traffictime, List<GeoPoint> coor, List<Event> event, List<RouteRoadName> roadName, List<LinkBrief> fishbone, List<MapRoutePoint> trafficLight, RouteTrafficInfo trafficInfo, StartNavi startNavi, List<MarkerSection> markerSection, List<RouteTag> tag, String args) {
        this.routeid = routeid;
        this.distance = distance;
        this.traffictime = traffictime;
        this.coor = immutableCopyOf(coor);
        this.event = immutableCopyOf(event);
        this.roadName = immutableCopyOf(roadName);
        this.fishbone = immutableCopyOf(fishbone);
        this.trafficLight = immutableCopyOf(trafficLight);
        this.trafficInfo = trafficInfo;
        this.startNavi = startNavi;
        this.markerSection = immutableCopyOf(markerSection);
        this.tag = immutableCopyOf(tag);
        this.args = args;
    }

    /**
     * Reads the builder's fields once, at build time, so later changes to the builder do not reach
     * this instance; setBuilder then hands the builder to the Message base class.
     */
    private RouteGuidanceInfo(Builder builder) {
        this(builder.routeid, builder.distance, builder.traffictime, builder.coor, builder.event, builder.roadName, builder.fishbone, builder.trafficLight, builder.trafficInfo, builder.startNavi, builder.markerSection, builder.tag, builder.args);
        setBuilder(builder);
    }

    /**
     * Returns true at once for the same instance and false for any non-RouteGuidanceInfo.
     * Otherwise it compares the fields in tag order with the base two-argument equals and stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RouteGuidanceInfo)) {
            return false;
        }
        RouteGuidanceInfo o = (RouteGuidanceInfo) other;
        return equals(routeid, o.routeid)
                && equals(distance, o.distance)
                && equals(traffictime, o.traffictime)
                && equals(coor, o.coor)
                && equals(event, o.event)
                && equals(roadName, o.roadName)
                && equals(fishbone, o.fishbone)
                && equals(trafficLight, o.trafficLight)
                && equals(trafficInfo, o.trafficInfo)
                && equals(startNavi, o.startNavi)
                && equals(markerSection, o.markerSection)
                && equals(tag, o.tag)
                && equals(args, o.args);
    }

    /**
     * Uses the inherited hashCode field as a cache with 0 meaning "not computed", so a message
     * whose real hash is 0 is recomputed on every call. Each step multiplies by 37 and adds the
     * next field's hash; null scalars and messages add 0 and null lists add 1. Example: routeid 5
     * with all else null gives 5, then 185, then 6845, then 6845*37+1 = 253266 once the null coor
     * is added. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (routeid != null ? routeid.hashCode() : 0);
            result = result * 37 + (distance != null ? distance.hashCode() : 0);
            result = result * 37 + (traffictime != null ? traffictime.hashCode() : 0);
            result = result * 37 + (coor != null ? coor.hashCode() : 1);
            result = result * 37 + (event != null ? event.hashCode() : 1);
            result = result * 37 + (roadName != null ? roadName.hashCode() : 1);
            result = result * 37 + (fishbone != null ? fishbone.hashCode() : 1);
            result = result * 37 + (trafficLight != null ? trafficLight.hashCode() : 1);
            result = result * 37 + (trafficInfo != null ? trafficInfo.hashCode() : 0);
            result = result * 37 + (startNavi != null ? startNavi.hashCode() : 0);
            result = result * 37 + (markerSection != null ? markerSection.hashCode() : 1);
            result = result * 37 + (tag != null ? tag.hashCode() : 1);
            result = result * 37 + (args != null ? args.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object whose public fields can be assigned directly or through the chained
     * setters. List setters pass through checkForNulls; scalar and message setters store the
     * argument unchanged.
     */
    public static final class Builder extends Message.Builder<RouteGuidanceInfo> {
        public Long routeid;
        public Integer distance;
        public Integer traffictime;
        public List<GeoPoint> coor;
        public List<Event> event;
        public List<RouteRoadName> roadName;
        public List<LinkBrief> fishbone;
        public List<MapRoutePoint> trafficLight;
        public RouteTrafficInfo trafficInfo;
        public StartNavi startNavi;
        public List<MarkerSection> markerSection;
        public List<RouteTag> tag;
        public String args;

        public Builder() {
        }

        /**
         * super(message) runs first, and a null message returns straight away with every field
         * left null. Lists are taken through copyOf, while scalars and nested messages are shared
         * by reference with the source message.
         */
        public Builder(RouteGuidanceInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.routeid = message.routeid;
            this.distance = message.distance;
            this.traffictime = message.traffictime;
            this.coor = copyOf(message.coor);
            this.event = copyOf(message.event);
            this.roadName = copyOf(message.roadName);
            this.fishbone = copyOf(message.fishbone);
            this.trafficLight = copyOf(message.trafficLight);
            this.trafficInfo = message.trafficInfo;
            this.startNavi = message.startNavi;
            this.markerSection = copyOf(message.markerSection);
            this.tag = copyOf(message.tag);
            this.args = message.args;
        }

        public Builder routeid(Long routeid) {
            this.routeid = routeid;
            return this;
        }

        public Builder distance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public Builder traffictime(Integer traffictime) {
            this.traffictime = traffictime;
            return this;
        }

        /**
         * Unlike the scalar setters, each list setter stores the result of checkForNulls rather
         * than the raw argument.
         */
        public Builder coor(List<GeoPoint> coor) {
            this.coor = checkForNulls(coor);
            return this;
        }

        public Builder event(List<Event> event) {
            this.event = checkForNulls(event);
            return this;
        }

        public Builder roadName(List<RouteRoadName> roadName) {
            this.roadName = checkForNulls(roadName);
            return this;
        }

        public Builder fishbone(List<LinkBrief> fishbone) {
            this.fishbone = checkForNulls(fishbone);
            return this;
        }

        public Builder trafficLight(List<MapRoutePoint> trafficLight) {
            this.trafficLight = checkForNulls(trafficLight);
            return this;
        }

        public Builder trafficInfo(RouteTrafficInfo trafficInfo) {
            this.trafficInfo = trafficInfo;
            return this;
        }

        public Builder startNavi(StartNavi startNavi) {
            this.startNavi = startNavi;
            return this;
        }

        public Builder markerSection(List<MarkerSection> markerSection) {
            this.markerSection = checkForNulls(markerSection);
            return this;
        }

        public Builder tag(List<RouteTag> tag) {
            this.tag = checkForNulls(tag);
            return this;
        }

        public Builder args(String args) {
            this.args = args;
            return this;
        }

        /**
         * Each call builds a new message from the current field values, so one builder can produce
         * several messages with fields changed between calls.
         */
        @Override
        public RouteGuidanceInfo build() {
            return new RouteGuidanceInfo(this);
        }
    }
}
