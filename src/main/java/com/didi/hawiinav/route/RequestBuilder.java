/*
 * Turns a RequestConfig and RequestParams into a Wire DriverOrderRouteReq, reading the params
 * fresh on every buildMessage call. Pass points and trace locations are converted first, then
 * every header field is copied across in one builder chain; build() encodes the result to bytes.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.v2.pb.order_route_api_proto.DoublePoint;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteReq;
import com.didi.hawiinav.v2.pb.order_route_api_proto.TraceLocation;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RequestConfig;
import com.didi.hawiinav.v2.request.params.RequestParams;
import com.didi.navi.outer.navigation.NavLocation;

import java.util.ArrayList;
import java.util.List;

/** Builds the body of a route request (a DriverOrderRouteReq) from the request's config and parameters. */
public class RequestBuilder {
    private final RequestConfig config;
    private final RequestParams params;

    public RequestBuilder(RequestConfig config, RequestParams params) {
        this.config = config;
        this.params = params;
    }

    /** The request as the parameters are now (a retry builds it again, with its new request id and time). */
    public DriverOrderRouteReq buildMessage() {
        // Pass points with no poi or no coordinates are dropped, so this list can be shorter than
        // the params' list. getPassPoints must not return null, or the loop throws.
        List<DoublePoint> passPoints = new ArrayList<>();
        for (NaviPoi poi : params.getPassPoints()) {
            DoublePoint point = toPoint(poi);
            if (point != null) {
                passPoints.add(point);
            }
        }
        List<TraceLocation> locations = new ArrayList<>();
        for (NavLocation location : params.getLocations()) {
            // Bearing and accuracy are cast to double for the trace fields; latitude, longitude
            // and time go in unchanged. There is one entry per location, in params order.
            locations.add(new TraceLocation.Builder().lat(location.latitude).lng(location.longitude)
                    .bearing((double) location.bearing).accuracy((double) location.accuracy).time(location.time)
                    .build());
        }
        return new DriverOrderRouteReq.Builder()
                .requestId(params.getRequestId())
                .sessionId(params.getSessionId())
                .clientType(params.getClientType())
                .navVersion(params.getNavVersion())
                .ngVersion(params.getNgVersion())
                .ddfp(params.getDdfp())
                .timestamp(params.getTimestampSec())
                .requestTime(params.getRequestTime())
                .locationTime(params.getLocationTime())
                .mapType(config == null ? null : config.getMapType())
                .routeType(params.getRouteType())
                .sourceType(params.getSourceType())
                .scene(params.getScene())
                .requestType(params.getRequestType())
                .requestIndex(params.getRequestIndex())
                .firstRoute(params.isFirstRoute())
                .dayMode(params.getDayMode())
                .northMode(params.getNorthMode())
                .trafficFlag(params.getTrafficFlag())
                .fbRoadName(params.getFbRoadName())
                .roadNameFlag(params.getRoadNameFlag())
                .nodeFlag(params.getNodeFlag())
                .navTag(params.getNavTag())
                .orderId(params.getOrderId())
                .currentRouteId(params.getCurrentRouteId())
                .origin(toPoint(params.getOrigin()))
                .destination(toPoint(params.getDestination()))
                .passPoints(passPoints)
                .locations(locations)
                .build();
    }

    /** The request body. */
    public byte[] build() {
        // Each call rebuilds the message from params, then encodes it with Wire's toByteArray.
        return buildMessage().toByteArray();
    }

    private static DoublePoint toPoint(NaviPoi poi) {
        // A null poi, or a poi without a point, gives null, so callers drop it or leave the field
        // unset.
        if (poi == null || poi.point == null) {
            return null;
        }
        return new DoublePoint.Builder().lat(poi.point.latitude).lng(poi.point.longitude).name(poi.name).uid(poi.uid)
                .build();
    }
}
