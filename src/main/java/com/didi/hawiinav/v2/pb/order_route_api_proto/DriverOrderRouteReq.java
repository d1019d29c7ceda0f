/*
 * Carries a route-planning request as an immutable Wire message with 29 tagged fields. These cover
 * identity, client and version strings, time values, a run of integer mode and flag fields, order
 * and current-route ids, origin and destination DoublePoints, and repeated pass points and trace
 * locations. It is built with the positional 29-argument constructor or with the Builder, whose
 * build() feeds its public fields into that constructor in the same order. equals and hashCode
 * walk all 29 fields in tag order. Only passPoints and locations are lists, so only they go
 * through immutableCopyOf, copyOf and checkForNulls.
 */
package com.didi.hawiinav.v2.pb.order_route_api_proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** The order-route request the navigation sends for a route plan. */
public final class DriverOrderRouteReq extends Message {
    /**
     * Request identifier string. It is neither generated nor checked here, and sessionId is a
     * separate field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String sessionId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String clientType;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String navVersion;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String ngVersion;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String ddfp;

    /** Seconds. */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer timestamp;

    /** ms. */
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long requestTime;

    /** ms. */
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long locationTime;

    /**
     * From here to nodeFlag the fields are plain INT32 or BOOL values stored and compared as
     * given. This class enforces no range or combination rules on them.
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer mapType;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer routeType;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer sourceType;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer scene;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer requestType;

    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer requestIndex;

    /**
     * Boxed Boolean with three states: true, false and null when absent. In hashCode null adds 0,
     * while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237.
     */
    @ProtoField(tag = 16, type = Message.Datatype.BOOL)
    public final Boolean firstRoute;

    @ProtoField(tag = 17, type = Message.Datatype.INT32)
    public final Integer dayMode;

    @ProtoField(tag = 18, type = Message.Datatype.INT32)
    public final Integer northMode;

    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer trafficFlag;

    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer fbRoadName;

    @ProtoField(tag = 21, type = Message.Datatype.INT32)
    public final Integer roadNameFlag;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer nodeFlag;

    /**
     * Free-form string, stored and compared as given.
     */
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String navTag;

    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public final String orderId;

    /** The route being driven (reroute, parallel road). */
    @ProtoField(tag = 25, type = Message.Datatype.STRING)
    public final String currentRouteId;

    /**
     * DoublePoint from the same package; the builder and the built message share this reference.
     */
    @ProtoField(tag = 26)
    public final DoublePoint origin;

    @ProtoField(tag = 27)
    public final DoublePoint destination;

    /**
     * Intermediate points in list order, kept apart from origin and destination.
     */
    @ProtoField(tag = 28, messageType = DoublePoint.class, label = Message.Label.REPEATED)
    public final List<DoublePoint> passPoints;

    /**
     * TraceLocation entries in list order; stored through immutableCopyOf like passPoints.
     */
    @ProtoField(tag = 29, messageType = TraceLocation.class, label = Message.Label.REPEATED)
    public final List<TraceLocation> locations;

    /**
     * Assigns the 27 non-list arguments as given and stores the two lists as immutableCopyOf
     * returns them. With so many same-typed Integer and String parameters, swapping two compiles
     * but puts values under the wrong tags, so the order must stay in step with the private
     * builder constructor.
     */
    public DriverOrderRouteReq(String requestId, String sessionId, String clientType, String navVersion, String ngVersion, String ddfp, Integer timestamp, Long requestTime, Long locationTime, Integer mapType, Integer routeType, Integer sourceType, Integer scene, Integer requestType, Integer requestIndex, Boolean firstRoute, Integer dayMode, Integer northMode, Integer trafficFlag, Integer fbRoadName, Integer roadNameFlag, Integer nodeFlag, String navTag, String orderId, String currentRouteId, DoublePoint origin, DoublePoint destination, List<DoublePoint> passPoints, List<TraceLocation> locations) {
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.clientType = clientType;
        this.navVersion = navVersion;
        this.ngVersion = ngVersion;
        this.ddfp = ddfp;
        this.timestamp = timestamp;
        this.requestTime = requestTime;
        this.locationTime = locationTime;
        this.mapType = mapType;
        this.routeType = routeType;
        this.sourceType = sourceType;
        this.scene = scene;
        this.requestType = requestType;
        this.requestIndex = requestIndex;
        this.firstRoute = firstRoute;
        this.dayMode = dayMode;
        this.northMode = northMode;
        this.trafficFlag = trafficFlag;
        this.fbRoadName = fbRoadName;
        this.roadNameFlag = roadNameFlag;
        this.nodeFlag = nodeFlag;
        this.navTag = navTag;
        this.orderId = orderId;
        this.currentRouteId = currentRouteId;
        this.origin = origin;
        this.destination = destination;
        this.passPoints = immutableCopyOf(passPoints);
        this.locations = immutableCopyOf(locations);
    }

    /**
     * Passes the builder fields in the exact parameter order of the public constructor, then hands
     * the builder to setBuilder.
     */
    private DriverOrderRouteReq(Builder builder) {
        this(builder.requestId, builder.sessionId, builder.clientType, builder.navVersion, builder.ngVersion, builder.ddfp, builder.timestamp, builder.requestTime, builder.locationTime, builder.mapType, builder.routeType, builder.sourceType, builder.scene, builder.requestType, builder.requestIndex, builder.firstRoute, builder.dayMode, builder.northMode, builder.trafficFlag, builder.fbRoadName, builder.roadNameFlag, builder.nodeFlag, builder.navTag, builder.orderId, builder.currentRouteId, builder.origin, builder.destination, builder.passPoints, builder.locations);
        setBuilder(builder);
    }

    /**
     * Returns false at the first of the 29 fields that differs, checking them in tag order. Two
     * requests that differ only in requestTime, for example, are therefore not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverOrderRouteReq)) {
            return false;
        }
        DriverOrderRouteReq o = (DriverOrderRouteReq) other;
        return equals(requestId, o.requestId)
                && equals(sessionId, o.sessionId)
                && equals(clientType, o.clientType)
                && equals(navVersion, o.navVersion)
                && equals(ngVersion, o.ngVersion)
                && equals(ddfp, o.ddfp)
                && equals(timestamp, o.timestamp)
                && equals(requestTime, o.requestTime)
                && equals(locationTime, o.locationTime)
                && equals(mapType, o.mapType)
                && equals(routeType, o.routeType)
                && equals(sourceType, o.sourceType)
                && equals(scene, o.scene)
                && equals(requestType, o.requestType)
                && equals(requestIndex, o.requestIndex)
                && equals(firstRoute, o.firstRoute)
                && equals(dayMode, o.dayMode)
                && equals(northMode, o.northMode)
                && equals(trafficFlag, o.trafficFlag)
                && equals(fbRoadName, o.fbRoadName)
                && equals(roadNameFlag, o.roadNameFlag)
                && equals(nodeFlag, o.nodeFlag)
                && equals(navTag, o.navTag)
                && equals(orderId, o.orderId)
                && equals(currentRouteId, o.currentRouteId)
                && equals(origin, o.origin)
                && equals(destination, o.destination)
                && equals(passPoints, o.passPoints)
                && equals(locations, o.locations);
    }

    /**
     * With every field null, tags 1 to 27 leave the result at 0, passPoints adds 1, and locations
     * makes it 1*37+1 = 38. That nonzero value is then cached. A nonzero early field is multiplied
     * by 37 up to 28 times, and the product wraps around on int overflow.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (requestId != null ? requestId.hashCode() : 0);
            result = result * 37 + (sessionId != null ? sessionId.hashCode() : 0);
            result = result * 37 + (clientType != null ? clientType.hashCode() : 0);
            result = result * 37 + (navVersion != null ? navVersion.hashCode() : 0);
            result = result * 37 + (ngVersion != null ? ngVersion.hashCode() : 0);
            result = result * 37 + (ddfp != null ? ddfp.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (requestTime != null ? requestTime.hashCode() : 0);
            result = result * 37 + (locationTime != null ? locationTime.hashCode() : 0);
            result = result * 37 + (mapType != null ? mapType.hashCode() : 0);
            result = result * 37 + (routeType != null ? routeType.hashCode() : 0);
            result = result * 37 + (sourceType != null ? sourceType.hashCode() : 0);
            result = result * 37 + (scene != null ? scene.hashCode() : 0);
            result = result * 37 + (requestType != null ? requestType.hashCode() : 0);
            result = result * 37 + (requestIndex != null ? requestIndex.hashCode() : 0);
            result = result * 37 + (firstRoute != null ? firstRoute.hashCode() : 0);
            result = result * 37 + (dayMode != null ? dayMode.hashCode() : 0);
            result = result * 37 + (northMode != null ? northMode.hashCode() : 0);
            result = result * 37 + (trafficFlag != null ? trafficFlag.hashCode() : 0);
            result = result * 37 + (fbRoadName != null ? fbRoadName.hashCode() : 0);
            result = result * 37 + (roadNameFlag != null ? roadNameFlag.hashCode() : 0);
            result = result * 37 + (nodeFlag != null ? nodeFlag.hashCode() : 0);
            result = result * 37 + (navTag != null ? navTag.hashCode() : 0);
            result = result * 37 + (orderId != null ? orderId.hashCode() : 0);
            result = result * 37 + (currentRouteId != null ? currentRouteId.hashCode() : 0);
            result = result * 37 + (origin != null ? origin.hashCode() : 0);
            result = result * 37 + (destination != null ? destination.hashCode() : 0);
            result = result * 37 + (passPoints != null ? passPoints.hashCode() : 1);
            result = result * 37 + (locations != null ? locations.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart with one public field per tag. Fields not set stay null, and build()
     * passes that null into the message.
     */
    public static final class Builder extends Message.Builder<DriverOrderRouteReq> {
        public String requestId;
        public String sessionId;
        public String clientType;
        public String navVersion;
        public String ngVersion;
        public String ddfp;
        /**
         * Seconds in a signed 32-bit field, so the largest value it can hold is 2147483647.
         * requestTime and locationTime are 64-bit milliseconds, so values must be converted, not
         * copied, between these fields.
         */
        public Integer timestamp;
        public Long requestTime;
        public Long locationTime;
        public Integer mapType;
        public Integer routeType;
        public Integer sourceType;
        public Integer scene;
        public Integer requestType;
        public Integer requestIndex;
        public Boolean firstRoute;
        public Integer dayMode;
        public Integer northMode;
        public Integer trafficFlag;
        public Integer fbRoadName;
        public Integer roadNameFlag;
        public Integer nodeFlag;
        public String navTag;
        public String orderId;
        public String currentRouteId;
        public DoublePoint origin;
        public DoublePoint destination;
        public List<DoublePoint> passPoints;
        public List<TraceLocation> locations;

        public Builder() {
        }

        /**
         * A null message returns after super(message) with all 29 fields null. Otherwise scalars
         * and points are copied as references and the two lists through copyOf.
         */
        public Builder(DriverOrderRouteReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestId = message.requestId;
            this.sessionId = message.sessionId;
            this.clientType = message.clientType;
            this.navVersion = message.navVersion;
            this.ngVersion = message.ngVersion;
            this.ddfp = message.ddfp;
            this.timestamp = message.timestamp;
            this.requestTime = message.requestTime;
            this.locationTime = message.locationTime;
            this.mapType = message.mapType;
            this.routeType = message.routeType;
            this.sourceType = message.sourceType;
            this.scene = message.scene;
            this.requestType = message.requestType;
            this.requestIndex = message.requestIndex;
            this.firstRoute = message.firstRoute;
            this.dayMode = message.dayMode;
            this.northMode = message.northMode;
            this.trafficFlag = message.trafficFlag;
            this.fbRoadName = message.fbRoadName;
            this.roadNameFlag = message.roadNameFlag;
            this.nodeFlag = message.nodeFlag;
            this.navTag = message.navTag;
            this.orderId = message.orderId;
            this.currentRouteId = message.currentRouteId;
            this.origin = message.origin;
            this.destination = message.destination;
            this.passPoints = copyOf(message.passPoints);
            this.locations = copyOf(message.locations);
        }

        public Builder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder clientType(String clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder navVersion(String navVersion) {
            this.navVersion = navVersion;
            return this;
        }

        public Builder ngVersion(String ngVersion) {
            this.ngVersion = ngVersion;
            return this;
        }

        public Builder ddfp(String ddfp) {
            this.ddfp = ddfp;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder requestTime(Long requestTime) {
            this.requestTime = requestTime;
            return this;
        }

        public Builder locationTime(Long locationTime) {
            this.locationTime = locationTime;
            return this;
        }

        public Builder mapType(Integer mapType) {
            this.mapType = mapType;
            return this;
        }

        public Builder routeType(Integer routeType) {
            this.routeType = routeType;
            return this;
        }

        public Builder sourceType(Integer sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder scene(Integer scene) {
            this.scene = scene;
            return this;
        }

        public Builder requestType(Integer requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder requestIndex(Integer requestIndex) {
            this.requestIndex = requestIndex;
            return this;
        }

        public Builder firstRoute(Boolean firstRoute) {
            this.firstRoute = firstRoute;
            return this;
        }

        public Builder dayMode(Integer dayMode) {
            this.dayMode = dayMode;
            return this;
        }

        public Builder northMode(Integer northMode) {
            this.northMode = northMode;
            return this;
        }

        public Builder trafficFlag(Integer trafficFlag) {
            this.trafficFlag = trafficFlag;
            return this;
        }

        public Builder fbRoadName(Integer fbRoadName) {
            this.fbRoadName = fbRoadName;
            return this;
        }

        public Builder roadNameFlag(Integer roadNameFlag) {
            this.roadNameFlag = roadNameFlag;
            return this;
        }

        public Builder nodeFlag(Integer nodeFlag) {
            this.nodeFlag = nodeFlag;
            return this;
        }

        public Builder navTag(String navTag) {
            this.navTag = navTag;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder currentRouteId(String currentRouteId) {
            this.currentRouteId = currentRouteId;
            return this;
        }

        public Builder origin(DoublePoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(DoublePoint destination) {
            this.destination = destination;
            return this;
        }

        /**
         * Both list setters store the result of checkForNulls; every other setter stores its
         * argument unchanged.
         */
        public Builder passPoints(List<DoublePoint> passPoints) {
            this.passPoints = checkForNulls(passPoints);
            return this;
        }

        public Builder locations(List<TraceLocation> locations) {
            this.locations = checkForNulls(locations);
            return this;
        }

        /**
         * Each call creates a new request from the current field values, so a builder can be
         * reused, for example to send a follow-up request that differs only in requestIndex.
         */
        @Override
        public DriverOrderRouteReq build() {
            return new DriverOrderRouteReq(this);
        }
    }
}
