/*
 * Builds route-service answers as protobuf bytes for the route tests. twoRoutes builds the route
 * engine pack, and answer wraps any pack in the DriverOrderRouteRes envelope with a return code.
 * twoRoutesAnswer and newRouteAnswer are complete bodies ready for MockWebServer. fill gives
 * request parameters the same origin, destination, pass point and order id that the answers use,
 * so what is sent and what is parsed agree. Coordinates are ints in micro-degrees, so 39900000
 * stands for 39.90 degrees.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIDestination;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIKindEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.Event;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.EventKindEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.GeoPoint;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.LinkBrief;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.MapRoutePoint;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfos;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RoutePOI;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteRoadName;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteTag;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteTrafficInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.StartNavi;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.TrafficStatusEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.TrafficStatusLine;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteRes;
import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.hawiinav.v2.request.params.RouteRequestParams;
import com.didi.map.outer.model.LatLng;

import java.util.Arrays;
import java.util.Collections;

import okio.ByteString;

/** Route service answers as the server sends them (protobuf), for the route tests. */
public final class RouteAnswers {
    /**
     * Only static helpers; no instances.
     */
    private RouteAnswers() {
    }

    /**
     * Takes micro-degrees, so point(39910000, 116410000) is (39.91, 116.41).
     */
    static GeoPoint point(int latE6, int lngE6) {
        return new GeoPoint.Builder().lat(latE6).lng(lngE6).build();
    }

    /**
     * A route position given by its shape point index coorIdx with offset 0, along with its
     * coordinates.
     */
    static MapRoutePoint at(int coorIdx, int latE6, int lngE6) {
        return new MapRoutePoint.Builder().coorIdx(coorIdx).shapeOffset(0).geoPoint(point(latE6, lngE6)).build();
    }

    /**
     * A display event for destination number destNo at shape point coorIdx. Its target position
     * carries only that index; its coordinates are 0, 0.
     */
    static Event destination(int destNo, int coorIdx) {
        return new Event.Builder().eventKind(EventKindEnum.EventKind_Display)
                .diInfo(new DIInfo.Builder().infoKind(DIKindEnum.DIKind_Destination)
                        .infoDIDest(new DIDestination.Builder().destNo(destNo).targetPos(at(coorIdx, 0, 0)).build())
                        .build())
                .build();
    }

    /**
     * Two routes from (39.90, 116.40) to (39.93, 116.43) through one pass point at (39.91, 116.41): the recommended
     * one (id 1001, 900 s, 5200 m, 4 shape points, pass point at shape point 1, one traffic light, a jam over points
     * 1..2, road names, a toll tag) and a second one (id 1002, 1200 s, 6100 m, 3 shape points, no guidance extras).
     */
    static RouteGuidanceInfos twoRoutes() {
        // destination(1, 3) puts the final destination at the last of the four shape points, and
        // destination(0, 1) puts the pass point at shape point 1. The jam line with color 3 over
        // points 1 to 2 is the single segment color that FirstRouteRequesterTest reads back, and
        // the toll tag carries a position rather than a value.
        RouteGuidanceInfo first = new RouteGuidanceInfo.Builder()
                .routeid(1001L).distance(5200).traffictime(900)
                .coor(Arrays.asList(point(39900000, 116400000), point(39910000, 116410000),
                        point(39920000, 116420000), point(39930000, 116430000)))
                // the final destination comes first in the answer: the parser sorts by destNo and drops the last
                .event(Arrays.asList(destination(1, 3), destination(0, 1)))
                .roadName(Collections.singletonList(new RouteRoadName.Builder().name("长安街")
                        .beginPos(at(0, 39900000, 116400000)).endPos(at(2, 39920000, 116420000)).build()))
                .fishbone(Arrays.asList(new LinkBrief.Builder().roadName("东单北大街").build(),
                        new LinkBrief.Builder().roadName("").build()))
                .trafficLight(Collections.singletonList(at(2, 39920000, 116420000)))
                .trafficInfo(new RouteTrafficInfo.Builder().lineStatus(Collections.singletonList(
                        new TrafficStatusLine.Builder().status(TrafficStatusEnum.TrafficStatus_Jam).color(3)
                                .beginPos(at(1, 39910000, 116410000)).endPos(at(2, 39920000, 116420000)).build()))
                        .build())
                .startNavi(new StartNavi.Builder().sentence("全程5.2公里").build())
                .tag(Arrays.asList(new RouteTag.Builder().key("routeTraitName").value("时间最短").build(),
                        new RouteTag.Builder().key("tollPos").pos(point(39915000, 116415000)).build()))
                .args("a=1")
                .build();
        // No events and no extras, so this route has no pass-point index; the tests read back only
        // its id "1002".
        RouteGuidanceInfo second = new RouteGuidanceInfo.Builder()
                .routeid(1002L).distance(6100).traffictime(1200)
                .coor(Arrays.asList(point(39900000, 116400000), point(39915000, 116425000),
                        point(39930000, 116430000)))
                .build();
        // The pass point sits at the same (39.91, 116.41) that fill sends as the request's pass
        // point.
        RoutePOI pass = new RoutePOI.Builder().name("国贸").addr("建国门外大街1号").geoPoint(point(39910000, 116410000))
                .build();
        // The passing point is set on the whole pack rather than on a single route.
        return new RouteGuidanceInfos.Builder().rginfo(Arrays.asList(first, second))
                .passingPoint(Collections.singletonList(pass)).build();
    }

    /** The service envelope around a route engine pack. */
    public static byte[] answer(int ret, byte[] pack) {
        // msg is "ok" for return code 0 and "error" otherwise. The confidence and the two small
        // byte strings are fixed, so every envelope has these fields set.
        DriverOrderRouteRes.Builder builder = new DriverOrderRouteRes.Builder().ret(ret).msg(ret == 0 ? "ok" : "error")
                .confidence(0.8).extendData(ByteString.of((byte) 1, (byte) 2, (byte) 3))
                .event(ByteString.of((byte) 9));
        // A null pack leaves the route pack unset, as in answer(30007, null), where the requester
        // reports an empty route list.
        if (pack != null) {
            builder.routeEngineResPack(ByteString.of(pack));
        }
        return builder.build().toByteArray();
    }

    public static byte[] twoRoutesAnswer() {
        // Return code 0 around the two-route pack.
        return answer(0, twoRoutes().toByteArray());
    }

    /** One new route (id 2001, 700 s, 4000 m) from (39.905, 116.402) to (39.93, 116.43), as a re-plan answers. */
    public static byte[] newRouteAnswer() {
        // Two shape points and no events, so the answer has no pass point.
        RouteGuidanceInfo route = new RouteGuidanceInfo.Builder().routeid(2001L).distance(4000).traffictime(700)
                .coor(Arrays.asList(point(39905000, 116402000), point(39930000, 116430000))).build();
        return answer(0, new RouteGuidanceInfos.Builder().rginfo(Collections.singletonList(route)).build().toByteArray());
    }

    public static NaviPoi poi(double lat, double lng) {
        // Only the point is set; every other NaviPoi field keeps its default.
        NaviPoi poi = new NaviPoi();
        poi.point = new LatLng(lat, lng);
        return poi;
    }

    /** From (39.90, 116.40) to (39.93, 116.43) through (39.91, 116.41). */
    static <T extends RouteRequestParams> T fill(T params) {
        // These coordinates match the ends of the first route in twoRoutes and the pass point
        // there, and "order-1" is checked in the decoded request.
        params.setOrigin(poi(39.90, 116.40));
        params.setDestination(poi(39.93, 116.43));
        params.setPassPoints(Collections.singletonList(poi(39.91, 116.41)));
        params.setOrderId("order-1");
        // Returns the same object typed as T, so a subclass such as RouteSearchParams keeps its
        // own setters after the call.
        return params;
    }
}
