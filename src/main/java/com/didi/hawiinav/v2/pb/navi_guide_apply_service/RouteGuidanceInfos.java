/*
 * Wraps the route answer, a list of RouteGuidanceInfo routes and a list of RoutePOI pass points,
 * as an immutable Wire message. Both fields are repeated, so the constructor stores them via
 * immutableCopyOf and the Builder's setters pass them through checkForNulls. Equality and hashing
 * consider only these two lists, element by element and in order.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/** The route engine answer: the planned routes and the pass points they go through. */
public final class RouteGuidanceInfos extends Message {
    /**
     * List order is kept, and each route brings its own equals and cached hash.
     */
    @ProtoField(tag = 1, messageType = RouteGuidanceInfo.class, label = Message.Label.REPEATED)
    public final List<RouteGuidanceInfo> rginfo;

    @ProtoField(tag = 2, messageType = RoutePOI.class, label = Message.Label.REPEATED)
    public final List<RoutePOI> passingPoint;

    public RouteGuidanceInfos(List<RouteGuidanceInfo> rginfo, List<RoutePOI> passingPoint) {
        this.rginfo = immutableCopyOf(rginfo);
        this.passingPoint = immutableCopyOf(passingPoint);
    }

    private RouteGuidanceInfos(Builder builder) {
        this(builder.rginfo, builder.passingPoint);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RouteGuidanceInfos)) {
            return false;
        }
        RouteGuidanceInfos o = (RouteGuidanceInfos) other;
        return equals(rginfo, o.rginfo)
                && equals(passingPoint, o.passingPoint);
    }

    /**
     * With both lists null the result is 1*37+1 = 38. An empty java.util.List also hashes to 1, so
     * a null list and an empty list give the same value.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (rginfo != null ? rginfo.hashCode() : 1);
            result = result * 37 + (passingPoint != null ? passingPoint.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RouteGuidanceInfos> {
        public List<RouteGuidanceInfo> rginfo;
        public List<RoutePOI> passingPoint;

        public Builder() {
        }

        /**
         * A null message leaves both lists null. Otherwise copyOf copies the lists, while the
         * RouteGuidanceInfo and RoutePOI elements themselves are shared.
         */
        public Builder(RouteGuidanceInfos message) {
            super(message);
            if (message == null) {
                return;
            }
            this.rginfo = copyOf(message.rginfo);
            this.passingPoint = copyOf(message.passingPoint);
        }

        public Builder rginfo(List<RouteGuidanceInfo> rginfo) {
            this.rginfo = checkForNulls(rginfo);
            return this;
        }

        public Builder passingPoint(List<RoutePOI> passingPoint) {
            this.passingPoint = checkForNulls(passingPoint);
            return this;
        }

        @Override
        public RouteGuidanceInfos build() {
            return new RouteGuidanceInfos(this);
        }
    }
}
