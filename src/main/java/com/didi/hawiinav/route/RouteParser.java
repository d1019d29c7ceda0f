/*
 * Turns the navigation service's binary route answer into route segments, one per guidance entry.
 * parse() calls parseRoute(), which first tries to unwrap a DriverOrderRouteRes envelope and
 * decode its route pack, then reads RouteGuidanceInfos from the result. Each guidance entry is
 * filled from the protobuf data plus the request params held by the parser, which supply the route
 * type, origin and destination. parse() then numbers the segments as routes and derives one error
 * code. prepare() and dumpWithId() copy raw answers to the binary log, and dumpToFile() writes the
 * raw bytes to a file when the envelope cannot be read.
 */
package com.didi.hawiinav.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.NaviWrapper;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIDestination;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.DIKindEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.Event;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.EventKindEnum;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.LinkBrief;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.MapRoutePoint;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteGuidanceInfos;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RoutePOI;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteRoadName;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.RouteTrafficInfo;
import com.didi.hawiinav.v2.pb.navi_guide_apply_service.TrafficStatusLine;
import com.didi.hawiinav.v2.pb.order_route_api_proto.DriverOrderRouteRes;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.core.point.GeoPoint;
import com.squareup.wire.Wire;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds one request's params for its whole life, so one parser instance belongs to one route
 * request.
 */
public class RouteParser {

    /** Error code of an answer that could not be read at all. */
    public static final int ERROR_UNREADABLE = 40000;
    /** Error code of an answer that was read but held no route. */
    public static final int ERROR_NO_ROUTE = 40001;

    /**
     * Read by parseRoute() for the route type, the origin and the destination of every segment it
     * builds.
     */
    private com.didi.hawiinav.v2.request.params.RouteRequestParams params;

    public RouteParser(com.didi.hawiinav.v2.request.params.RouteRequestParams params) {
        super();
        this.params = params;
    }

    /**
     * Overwrites a single file named "log" under the app's external "LOG_HAWAII" directory on each
     * call, so only the latest failed answer is kept.
     */
    public static void dumpToFile(byte[] data) throws IOException {
        String fileDir = NaviWrapper.applicaitonContext.getExternalFilesDir("LOG_HAWAII").getPath();
        String logfile = fileDir + "/log";
        OutputStream os = new FileOutputStream(logfile);
        InputStream is = new ByteArrayInputStream(data);
        // Copies in chunks of up to 1024 bytes until read() returns -1 at the end of the array.
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        is.close();
        os.close();
    }

    /**
     * Returns a result whose status becomes 2 only when parsing reaches the end. An exception
     * anywhere below leaves status unset and segments unassigned, and parse() reads that as
     * unreadable.
     */
    RouteParseResult parseRoute(byte[] routeData) {
        RouteParseResult parseResult = new RouteParseResult();

        parseResult.code = 0;

        Wire wire;
        DriverOrderRouteRes sendDriverOrderRouteRes = null;
        try {
            wire = new Wire();
            try {
                // When this throws, routeData stays as received and goes straight to the
                // RouteGuidanceInfos parse below.
                sendDriverOrderRouteRes = wire.parseFrom(routeData, DriverOrderRouteRes.class);
            } catch (Exception e) {
                // 可能服务返回的是已经解过一层的数据,兼容一下.
                try {
                    dumpToFile(routeData);
                } catch (Exception dumpError) {
                    HWLog.i("parseRoute", "dump: " + dumpError.getMessage());
                }
                HWLog.i("parseRoute", "error1: " + e.getMessage());
            }
            if (sendDriverOrderRouteRes != null) {
                // A non-zero service code is kept but does not stop parsing, because the envelope
                // may still carry routes.
                if (sendDriverOrderRouteRes.ret != 0) {
                    parseResult.code = sendDriverOrderRouteRes.ret;
                    HWLog.i("parseRoute", "msg=" + sendDriverOrderRouteRes.msg);
                }

                // An envelope with no route pack counts as a finished parse with zero segments, so
                // parse() reports the service code or ERROR_NO_ROUTE.
                if (sendDriverOrderRouteRes.routeEngineResPack == null) {
                    parseResult.status = 2;
                    parseResult.segments = new ArrayList<com.didi.hawiinav.nav.model.RouteSegment>();
                    return parseResult;
                }

                // Replaces routeData with the decoded pack bytes, so the guidance parse and each
                // segment's rawData use the inner data, not the envelope.
                com.didi.navi.outer.json.RouteEngineJson responseJson = new com.didi.navi.outer.json.RouteEngineJson();
                responseJson.data = sendDriverOrderRouteRes.routeEngineResPack.toByteArray();
                com.didi.hawiinav.outer.json.RouteEngineJsonDecoder.decode(responseJson);
                routeData = responseJson.data;
            }

            RouteGuidanceInfos rgis = null;
            try {
                // A failure here still ends with status 2 and an empty list, so parse() reports
                // ERROR_NO_ROUTE rather than ERROR_UNREADABLE.
                rgis = wire.parseFrom(routeData, RouteGuidanceInfos.class);
            } catch (Exception e) {
                HWLog.i("parseRoute", "error2: " + e.getMessage());
            }

            ArrayList<com.didi.hawiinav.nav.model.RouteSegment> segments =
                    new ArrayList<com.didi.hawiinav.nav.model.RouteSegment>();
            if (rgis != null) {
                List<com.didi.hawiinav.nav.model.RoutePoint> passingPoint = new LinkedList<com.didi.hawiinav.nav.model.RoutePoint>
                        ();
                // The passing points are shared by every guidance entry. Each entry copies them
                // later so that per-route coorIdx values do not touch this list.
                for (int i = 0; i < rgis.passingPoint.size(); i++) {
                    com.didi.hawiinav.nav.model.RoutePoint routePoint = toRoutePoint(rgis.passingPoint.get(i));
                    routePoint.index = i;
                    passingPoint.add(routePoint);
                }

                int ruleID = 0;
                for (int i = 0; i < rgis.rginfo.size(); i++) {
                    RouteGuidanceInfo rginfo = rgis.rginfo.get(i);

                    ArrayList<DestinationRef> destinationRefs = new ArrayList<DestinationRef>();
                    // ruleID is 0 on every pass, so each entry's whole event list is scanned for
                    // destination display events.
                    for (int j = ruleID; j < rginfo.event.size(); j++) {
                        Event event = rginfo.event.get(j);
                        if (event.eventKind == EventKindEnum.EventKind_Display) {
                            DIInfo diInfo = event.diInfo;
                            if (diInfo.infoKind == DIKindEnum.DIKind_Destination) {
                                DIDestination diDestination = diInfo.infoDIDest;
                                int coorIdx = diDestination.targetPos.coorIdx;
                                int destNo = diDestination.destNo;
                                DestinationRef destinationRef = new DestinationRef();
                                destinationRef.destNo = destNo;
                                destinationRef.coorIdx = coorIdx;
                                destinationRefs.add(destinationRef);
                            }
                        }
                    }

                    // Sorting by destNo in ascending order, then dropping the last entry, leaves
                    // only the intermediate stops. For example, refs with destNo 2, 0, 1 sort to
                    // 0, 1, 2, and removing 2 leaves two refs to pair with two passing points.
                    sortDestinations(destinationRefs);

                    if (destinationRefs.isEmpty() == false) {
                        destinationRefs.remove(destinationRefs.size() - 1);
                    }

                    // traffictime is divided by 60 with integer division, so 630 becomes 10; a
                    // null time or distance becomes 0.
                    com.didi.hawiinav.nav.model.RouteSegment segment =
                            new com.didi.hawiinav.nav.model.RouteSegment(rginfo.traffictime == null ? 0 : (rginfo
                                    .traffictime) / 60, rginfo.distance == null ? 0 : rginfo.distance);

                    // Confidence, extend data and event data come from the envelope, so answers
                    // without one leave these at their defaults.
                    double confidence = 0;
                    if (sendDriverOrderRouteRes != null && sendDriverOrderRouteRes.confidence != null) {
                        confidence = sendDriverOrderRouteRes.confidence;
                    }
                    segment.setConfidence(confidence);

                    segment.note = null;
                    segment.rawData = routeData;

                    if (sendDriverOrderRouteRes != null && sendDriverOrderRouteRes.extendData != null) {
                        segment.extendData = sendDriverOrderRouteRes.extendData.toByteArray();
                        HWLog.i("mjo", "extendDataSize=" + segment.extendData.length);
                    }

                    if (sendDriverOrderRouteRes != null && sendDriverOrderRouteRes.event != null) {
                        segment.eventData = sendDriverOrderRouteRes.event.toByteArray();
                        HWLog.i("parse event", "eventDataSize=" + segment.eventData.length);
                    }

                    segment.setRouteType(params.getRouteType());
                    if (rginfo.startNavi != null) {
                        segment.setStartNaviSentence(rginfo.startNavi.sentence);
                        HWLog.i("hw", "RouteStartNaviSentence_" + segment.getRouteId());
                    }

                    com.didi.hawiinav.nav.model.RouteEndpoint startPoint = new com.didi.hawiinav.nav.model
                            .RouteEndpoint();
                    // Endpoints come from the request, not from the answer. Degrees are scaled by
                    // 1e6 and truncated, so 39.9087654 becomes 39908765.
                    startPoint.point = new GeoPoint((int) (params.getOrigin().point.latitude * 1e6), (int) (params.getOrigin().point.longitude * 1e6));

                    segment.setStartPoint(startPoint);

                    com.didi.hawiinav.nav.model.RouteEndpoint endPoint = new com.didi.hawiinav.nav.model
                            .RouteEndpoint();
                    endPoint.point = new GeoPoint((int) (params.getDestination().point.latitude * 1e6), (int) (params.getDestination().point.longitude * 1e6));

                    segment.setEndPoint(endPoint);
                    // The n-th sorted destination ref gives the n-th passing point its coordinate
                    // index. This pairing is only trusted when the two counts match; otherwise
                    // every pass point gets coorIdx -1.
                    if (passingPoint.size() == destinationRefs.size()) {
                        for (int n = 0; n < passingPoint.size(); n++) {
                            com.didi.hawiinav.nav.model.RoutePoint routePoint2;
                            routePoint2 = new com.didi.hawiinav.nav.model.RoutePoint(passingPoint.get(n));
                            routePoint2.index = n;
                            routePoint2.coorIdx = destinationRefs.get(n).coorIdx;
                            segment.addPassPoint(routePoint2, 0, 0);
                        }
                    } else {
                        HWLog.log(1, "passNodeBug", "Data inconsistence of passPoint " +
                                "and passPointIndex");
                        for (int n = 0; n < passingPoint.size(); n++) {
                            com.didi.hawiinav.nav.model.RoutePoint routePoint2;
                            routePoint2 = new com.didi.hawiinav.nav.model.RoutePoint(passingPoint.get(n));
                            routePoint2.index = n;
                            routePoint2.coorIdx = -1;
                            segment.addPassPoint(routePoint2, 0, 0);
                        }
                    }
                    // Both branches fill pathPoints the same way, with longitude passed before
                    // latitude. The other branch also logs every point as "lng,lat;".
                    if (params.getRouteType() == -1) {
                        if (rginfo.coor != null) {
                            for (int k = 0; k < rginfo.coor.size(); k++) {
                                GeoPoint point = com.didi.map.common.utils.CoordUtil.toGeoPoint(rginfo.coor.get
                                        (k).lng.intValue(), rginfo.coor.get(k).lat.intValue());
                                segment.pathPoints.add(point);
                            }
                        }
                    } else {
                        HWLog.i("hw", "route parse time:" + segment.travelTime);
                        HWLog.i("hw", "\n\n\n");
                        HWLog.i("hw", "print all point in route start");

                        StringBuilder pointsStr = new StringBuilder();
                        pointsStr.append("Route_" + Long.toString(rginfo.routeid) + "_points:");

                        if (rginfo.coor != null) {
                            for (int k = 0; k < rginfo.coor.size(); k++) {
                                GeoPoint point = com.didi.map.common.utils.CoordUtil.toGeoPoint(rginfo.coor.get
                                        (k).lng.intValue(), rginfo.coor.get(k).lat.intValue());
                                segment.pathPoints.add(point);
                                com.didi.map.outer.model.LatLng latLng = MapUtil.getLatLngFromGeoPoint(point);
                                pointsStr.append(latLng.longitude + "," + latLng.latitude + ";");
                            }
                        }

                        HWLog.i("hw", pointsStr.toString());
                        HWLog.i("hw", "print all point in route end");
                        HWLog.i("hw", "\n\n\n");
                        HWLog.i("mul", "Route_" + rginfo.routeid + "_MarkerSectionCount:" + rginfo.markerSection.size());
                    }

                    // The lists are cleared before filling, so a segment holds only this entry's
                    // names.
                    segment.roadNames.clear();
                    if (rginfo.roadName != null) {
                        for (int k = 0; k < rginfo.roadName.size(); k++) {
                            com.didi.map.base.RouteSectionWithName rn = new com.didi.map.base.RouteSectionWithName();
                            RouteRoadName routeRoadName = rginfo.roadName.get(k);
                            rn.roadName = com.didi.map.common.utils.DataUtil.formatRoadName(routeRoadName.name);
                            rn.startNum = routeRoadName.beginPos.coorIdx;
                            rn.endNum = routeRoadName.endPos.coorIdx;
                            segment.roadNames.add(rn);
                        }
                    }

                    segment.fishboneNames.clear();
                    if (rginfo.fishbone != null) {
                        for (int k = 0; k < rginfo.fishbone.size(); k++) {
                            com.didi.map.base.RouteSectionWithName rn = new com.didi.map.base.RouteSectionWithName();
                            LinkBrief brief = rginfo.fishbone.get(k);
                            // Fishbone entries with no road name are skipped, and kept ones carry
                            // no index range (0 to 0).
                            if (brief.roadName == null || brief.roadName.length() <= 0) {
                                continue;
                            }
                            rn.roadName = com.didi.map.common.utils.DataUtil.formatRoadName(brief.roadName);
                            rn.startNum = 0;
                            rn.endNum = 0;
                            segment.fishboneNames.add(rn);
                        }
                    }

                    if (rginfo.trafficLight != null) {
                        for (int k = 0; k < rginfo.trafficLight.size(); k++) {
                            MapRoutePoint tLight = rginfo.trafficLight.get(k);
                            segment.trafficLights.add(toGeoPoint(tLight));
                            // Set after each add, so it ends equal to the number of traffic
                            // lights. When there are no lights it keeps its earlier value.
                            segment.sectionCount = segment.trafficLights.size();
                        }
                    }

                    if (rginfo.routeid != null) {
                        segment.setRouteId(String.valueOf(rginfo.routeid));
                    }
                    // Encodes whatever routeId the segment holds, even when the answer gave no
                    // route id.
                    segment.routeSource = RouteIdCodec.encode(segment.routeId);

                    segment.args = rginfo.args;

                    RouteTrafficInfo trafficinfo = rginfo.trafficInfo;
                    if (trafficinfo != null) {
                        for (int k = 0; k < trafficinfo.lineStatus.size(); k++) {
                            TrafficStatusLine tLine = trafficinfo.lineStatus.get(k);
                            // Stores flat triples of status, begin index and end index, so two
                            // traffic lines give six ints.
                            segment.trafficStatusList.add(tLine.status.getValue());
                            segment.trafficStatusList.add(tLine.beginPos.coorIdx);
                            segment.trafficStatusList.add(tLine.endPos.coorIdx);

                            com.didi.navi.core.model.traffic.TrafficSegment trafficSegment = new com.didi.navi.core
                                    .model.traffic.TrafficSegment();
                            trafficSegment.color = tLine.color;
                            trafficSegment.status = tLine.status.getValue();
                            trafficSegment.lineType = 1;
                            trafficSegment.statusCode = tLine.status.getValue();
                            trafficSegment.beginIndex = tLine.beginPos.coorIdx;
                            trafficSegment.beginShapeOffset = tLine.beginPos.shapeOffset;
                            trafficSegment.endIndex = tLine.endPos.coorIdx;
                            trafficSegment.endShapeOffset = tLine.endPos.shapeOffset;
                            trafficSegment.beginPoint = com.didi.map.common.utils.CoordUtil.toGeoPoint(tLine.beginPos.geoPoint.lng
                                    .intValue(), tLine.beginPos.geoPoint.lat.intValue());
                            trafficSegment.endPoint = com.didi.map.common.utils.CoordUtil.toGeoPoint(tLine.endPos.geoPoint.lng
                                    .intValue(), tLine.endPos.geoPoint.lat.intValue());
                            segment.trafficSegments.add(trafficSegment);
                        }
                    }

                    // Without an envelope the answer carries no service code, so retCode stays 0.
                    segment.retCode = 0;
                    if (sendDriverOrderRouteRes != null) {
                        segment.retCode = parseResult.code;
                    }

                    segment.timestamp = System.currentTimeMillis();
                    boolean isDestNavi = false;
                    // Only the first of several entries is treated this way when the absolute
                    // route type is 5. For example, type -5 with two entries marks entry 0 only.
                    if (i == 0 && Math.abs(params.getRouteType()) == 5) {
                        if (rgis.rginfo.size() > 1) {
                            isDestNavi = true;
                        }
                    }

                    // The ETA and KeyRoadName tags are read only for that first entry, while
                    // routeTraitName and tollPos are read for every entry. A non-numeric ETA value
                    // throws and aborts the whole parse.
                    if (rginfo.tag != null && rginfo.tag.size() > 0) {
                        long originETA = 0;
                        long dynamicETA = 0;
                        for (int n = 0; n < rginfo.tag.size(); n++) {
                            if (rginfo.tag.get(n) != null && rginfo.tag.get(n).key != null) {
                                String key = rginfo.tag.get(n).key;
                                switch (key) {
                                    case "originRouteETA":
                                        if (isDestNavi) {
                                            originETA = Long.valueOf(rginfo.tag.get(n).value);
                                            HWLog.i("parseRoute", "originRouteETA = $originETA");
                                        }
                                        break;
                                    case "dynamicRouteETA":
                                        if (isDestNavi) {
                                            dynamicETA = Long.valueOf(rginfo.tag.get(n).value);
                                            HWLog.i("parseRoute", "dynamicRouteETA = $dynamicETA");
                                        }
                                        break;
                                    case "KeyRoadName":
                                        if (isDestNavi) {
                                            String curRoadName = rginfo.tag.get(n).value;
                                            segment.setRoadName(curRoadName);
                                            HWLog.i("hw", "KeyRoadName = " + curRoadName);
                                        }
                                        break;
                                    case "routeTraitName":
                                        segment.routeTraitName = rginfo.tag.get(n).value;
                                        break;
                                    case "tollPos":
                                        GeoPoint tollGeoPos = new GeoPoint();
                                        com.didi.hawiinav.v2.pb.navi_guide_apply_service.GeoPoint geoPoint = rginfo.tag.get(n).pos;
                                        com.didi.map.common.utils.CoordUtil.fillGeoPoint(geoPoint.lng
                                                .intValue(), geoPoint.lat.intValue(), tollGeoPos);
                                        segment.tollPos = tollGeoPos;
                                        break;
                                }
                            }
                            // Recomputed after each tag, so the last value uses whichever ETAs
                            // have been seen. originRouteETA 1200 and dynamicRouteETA 900 give an
                            // etaDiff of 300.
                            segment.etaDiff = originETA - dynamicETA;
                            HWLog.i("parseRoute", "originETA=" + originETA + " - dynamicETA=" + dynamicETA +
                                    "---rt.dynamicETA" + "=" + segment.etaDiff);
                        }
                    }

                    // Segments keep the answer's entry order, which parse() uses as each route's
                    // index.
                    segments.add(segment);
                    ruleID = 0;
                }
            }

            parseResult.status = 2;
            parseResult.segments = segments;

        } catch (Exception e) {
            // The error is only logged. Segments built so far are dropped, because
            // parseResult.segments is never assigned.
            HWLog.i("parseRoute", "error3: " + e.getMessage());
        }
        return parseResult;
    }

    /** Before parsing: writes the answer of request {@code requestId} to the binary log (when that is on). */
    public void prepare(byte[] data, String requestId) {
        // A null request id is logged under id 0; any other id is logged under its String hash.
        dumpWithId(data, requestId == null ? 0 : requestId.hashCode());
    }

    /**
     * Reads the answer into routes, each with its position in the answer. The error code is the service's when it
     * gave one, else {@link #ERROR_UNREADABLE} when the answer could not be read or {@link #ERROR_NO_ROUTE} when it
     * held no route.
     */
    public RouteParseResult parse(byte[] data) {
        // A result that never reached status 2, or has no segment list, is an unreadable answer.
        // An error answer with no route pack still reaches status 2 and goes on below.
        RouteParseResult result = parseRoute(data);
        if (result.status != 2 || result.segments == null) {
            // an error answer may carry no route pack: its code stands
            result.errorCode = result.code != 0 ? result.code : ERROR_UNREADABLE;
            return result;
        }
        // Each route's routeIndex is its position in the answer, starting at 0.
        for (int i = 0; i < result.segments.size(); i++) {
            result.segments.get(i).routeIndex = i;
            result.routes.add(result.segments.get(i));
        }
        // The service code wins over ERROR_NO_ROUTE, so a failed request with no routes reports
        // the service's own code.
        if (result.code != 0) {
            result.errorCode = result.code;
        } else {
            result.errorCode = result.routes.isEmpty() ? ERROR_NO_ROUTE : 0;
        }
        return result;
    }

    /**
     * Copies the POI's address and name, and converts its coordinates with longitude first, as
     * elsewhere in this class.
     */
    private com.didi.hawiinav.nav.model.RoutePoint toRoutePoint(RoutePOI routePOI) {
        com.didi.hawiinav.nav.model.RoutePoint point = new com.didi.hawiinav.nav.model
                .RoutePoint();
        point.address = routePOI.addr;
        point.name = routePOI.name;
        point.point = new GeoPoint();
        point.point = com.didi.map.common.utils.CoordUtil.toGeoPoint(routePOI.geoPoint.lng.intValue(), routePOI.geoPoint.lat
                .intValue());
        return point;
    }

    private GeoPoint toGeoPoint(MapRoutePoint point) {
        return com.didi.map.common.utils.CoordUtil.toGeoPoint(point.geoPoint.lng.intValue(), point.geoPoint.lat.intValue());
    }

    // Prefixes the data with the 4-byte id and writes it to the binary log.
    void dumpWithId(byte[] data, int id) {
        // Writes nothing unless binary logging is on, and skips null data.
        if (com.didi.hawiinav.common.utils.DebugConfig.isBinaryLogEnabled() && data != null) {
            // The array is 4 bytes longer than the data: bytes 0 to 3 hold the id and the data
            // starts at byte 4.
            byte[] temp = new byte[data.length + 4];
            System.arraycopy(com.didi.map.common.utils.DataUtil.intToBytes(id), 0, temp, 0, 4);
            System.arraycopy(data, 0, temp, 4, data.length);
            HWLog.binaryLog((byte) 1, temp);
        }
    }

    /**
     * Orders destination refs by ascending destNo.
     */
    private Comparator<DestinationRef> comparator = new Comparator<DestinationRef>() {
        @Override
        public int compare(DestinationRef ref1, DestinationRef ref2) {
            return ref1.destNo - ref2.destNo;
        }
    };

    /**
     * A null list is ignored. Collections.sort is stable, so refs with equal destNo keep their
     * event order.
     */
    private void sortDestinations(List<DestinationRef> destinationRefs) {
        if (destinationRefs != null) {
            Collections.sort(destinationRefs, comparator);
        }
    }

    /**
     * Pairs a destination number from a display event with the coordinate index where that
     * destination lies on the route.
     */
    public static class DestinationRef {
        int destNo = 0;
        int coorIdx = 0;
    }
}
