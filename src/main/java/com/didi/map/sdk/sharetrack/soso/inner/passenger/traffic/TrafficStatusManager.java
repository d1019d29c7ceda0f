/*
 * Polls a server for traffic on the current route and hands each result to a listener on the main
 * thread. A TrafficStatusTimer repeatedly runs requestTask. That task reads the route id, ticket
 * and phone number from the caller's RequestInfo, posts a protobuf request and parses the
 * TrafficStatusRes. It converts the response into a TrafficStatusResult and sends it to the
 * main-looper handler, tagged with the route id. The handler forwards it only if the current
 * RequestInfo still has that route id, so setRequestInfo and setListener must be called before
 * results can reach the listener.
 */
package com.didi.map.sdk.sharetrack.soso.inner.passenger.traffic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.sdk.proto.passenger.DoublePoint;
import com.didi.map.sdk.proto.passenger.NaviStatus;
import com.didi.map.sdk.proto.passenger.NaviTraffic;
import com.didi.map.sdk.proto.passenger.NaviTrafficSegment;
import com.didi.map.sdk.proto.passenger.TrafficItem;
import com.didi.map.sdk.proto.passenger.TrafficStatusReq;
import com.didi.map.sdk.proto.passenger.TrafficStatusRes;
import com.didi.map.sdk.sharetrack.common.EnvConfig;
import com.didi.map.sdk.sharetrack.common.HttpHelper;
import com.didi.map.sdk.sharetrack.soso.inner.config.ServerUrls;
import com.didi.navi.core.model.traffic.TrafficEvent;
import com.didi.navi.core.model.traffic.TrafficSegment;
import com.didi.navi.outer.json.TrafficStatusResult;
import com.didi.navi.outer.navigation.NavigationInfo;
import com.didi.navi.outer.util.GeoUtil;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

public class TrafficStatusManager {
    private Context context;
    private static final int MSG_TRAFFIC_STATUS = 0x65;
    private TrafficStatusTimer timer = null;

    private RequestInfo requestInfo = null;
    private TrafficStatusListener listener = null;
    /**
     * Bound to the main looper, so onTrafficStatus always runs on the main thread. Every guard
     * drops the message silently. The last check discards results whose tagged route id differs
     * from the current request's: a response for route 123 arriving after setRequestInfo switched
     * to route 456 is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_TRAFFIC_STATUS: {
                TrafficStatusResult trafficStatus = null;
                if (msg.obj instanceof TrafficStatusResult) {
                    trafficStatus = (TrafficStatusResult) msg.obj;
                } else {
                    return;
                }
                if (TrafficStatusManager.this.listener == null) {
                    return;
                }
                if (TrafficStatusManager.this.requestInfo == null) {
                    return;
                }
                String requestRouteId = TrafficStatusManager.this.requestInfo.getRouteId();
                if (TextUtils.isEmpty(requestRouteId)) {
                    return;
                }
                Bundle data = msg.getData();
                if (data == null) {
                    return;
                }
                String responseRouteId = data.getString("routeId");
                if (TextUtils.isEmpty(responseRouteId)) {
                    return;
                }
                if (!requestRouteId.equals(responseRouteId)) {
                    return;
                }
                TrafficStatusManager.this.listener.onTrafficStatus(trafficStatus);
                break;
            }
            default:
                break;
            }
        }
    };

    /**
     * One poll: a blocking HTTP POST followed by conversion. It returns without notifying anyone
     * on a missing route id, an empty request body, an empty response, any exception while posting
     * or parsing, or a non-zero ret.
     */
    private Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            if (requestInfo == null) {
                return;
            }
            String routeId = requestInfo.getRouteId();
            if (TextUtils.isEmpty(routeId)) {
                return;
            }
            byte[] data = buildRequestBody(routeId);
            if (data == null || data.length == 0) {
                return;
            }
            TrafficStatusRes trafficStatusRes = null;
            try {
                // The server URL depends on the environment read from EnvConfig. A failure here is
                // printed and this poll is abandoned; the timer simply tries again on its next
                // run.
                byte[] resData = HttpHelper.doPost(ServerUrls.getTrafficStatusUrl(EnvConfig.getEnv(context)), data);
                if (resData == null || resData.length == 0) {
                    return;
                }
                Wire wire = new Wire();
                trafficStatusRes = wire.parseFrom(resData, TrafficStatusRes.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (trafficStatusRes == null) {
                return;
            }
            // Any non-zero ret counts as failure, and no result is posted.
            if (trafficStatusRes.ret.intValue() != 0) {
                return;
            }
            TrafficStatusResult trafficStatus = new TrafficStatusResult();

            List<TrafficItem> trafficItems = trafficStatusRes.traffic;
            List<NaviTrafficSegment> naviSegments = trafficStatusRes.traffic_segments;
            // Nothing is posted unless the response has at least one traffic item, even when
            // segments are present.
            if (trafficItems != null && !trafficItems.isEmpty()) {
                if (naviSegments != null && !naviSegments.isEmpty()) {
                    List<TrafficSegment> trafficSegments = new ArrayList<>();
                    for (NaviTrafficSegment naviTrafficSegment : naviSegments) {
                        TrafficSegment trafficSegment = new TrafficSegment();
                        // A null segment still adds a default TrafficSegment, so list positions
                        // stay in the response order.
                        if (naviTrafficSegment != null) {
                            trafficSegment.segmentIndex = naviTrafficSegment.segidx;
                            trafficSegment.timeSeconds = naviTrafficSegment.time_s;
                        }
                        trafficSegments.add(trafficSegment);
                    }
                    trafficStatus.segments = trafficSegments;
                }
                // In navigation mode the server's naviEvents are passed on as raw bytes. Otherwise
                // each traffic item becomes a TrafficEvent.
                if (isNavi()) {
                    if (trafficStatusRes.naviEvents != null) {
                        trafficStatus.naviEvents = trafficStatusRes.naviEvents.toByteArray();
                    }
                } else {
                    List<TrafficEvent> trafficAlls = new ArrayList<>();
                    for (TrafficItem trafficItem : trafficItems) {
                        TrafficEvent trafficAll = new TrafficEvent();
                        // A null item still adds an empty TrafficEvent, keeping exactly one event
                        // per item.
                        if (trafficItem != null) {
                            NaviTraffic naviTraffic = trafficItem.navi_traffic;
                            if (naviTraffic != null) {
                                // A missing event id becomes 0.
                                trafficAll.eventId = naviTraffic.event_id == null ? 0 : naviTraffic.event_id.intValue();
                                trafficAll.eventType = naviTraffic.event_type;
                                trafficAll.informType = naviTraffic.inform_type;
                                trafficAll.shapeType = naviTraffic.shape_type;
                                trafficAll.speed = naviTraffic.speed;

                            }
                            trafficAll.startIndex = trafficItem.startIndex;
                            trafficAll.endIndex = trafficItem.endIndex;
                            if (trafficItem.startPoint != null) {
                                trafficAll.startPoint =
                                        GeoUtil.createPoint(trafficItem.startPoint.lat.floatValue(),
                                                trafficItem.startPoint.lng.floatValue());

                            }
                            if (trafficItem.endPoint != null) {
                                trafficAll.endPoint =
                                        GeoUtil.createPoint(trafficItem.endPoint.lat.floatValue(),
                                                trafficItem.endPoint.lng.floatValue());
                            }

                        }
                        trafficAlls.add(trafficAll);
                    }
                    trafficStatus.trafficEvents = trafficAlls;
                }
                // The route id used for this request travels in the message data, so the handler
                // can compare it with the route current at delivery time.
                Message msg = Message.obtain();
                Bundle data2 = new Bundle();
                data2.putString("routeId", routeId);

                msg.what = MSG_TRAFFIC_STATUS;
                msg.obj = trafficStatus;
                msg.setData(data2);
                if (handler != null) {
                    handler.sendMessage(msg);
                }

            }
        }

        // Serializes a TrafficStatusReq, and the route id must parse as a long. A ticket or phone
        // number that is missing from RequestInfo is sent as an empty string. In navigation mode,
        // the car position and start coordinate from NavigationInfo are attached as the status.
        private byte[] buildRequestBody(String routeId) {
            if (TextUtils.isEmpty(routeId)) {
                return null;
            }

            TrafficStatusReq.Builder Req = new TrafficStatusReq.Builder();
            Req.routeId(Long.valueOf(routeId));
            Req.sdkmaptype("didi");
            Req.routeEngineType("didi");
            Req.version("6");
            if (requestInfo != null && !TextUtils.isEmpty(requestInfo.getTicket())) {
                Req.ticket(requestInfo.getTicket());
            } else {
                Req.ticket("");
            }
            Req.role(1);
            if (requestInfo != null && !TextUtils.isEmpty(requestInfo.getPhoneNum())) {
                Req.phoneNum(requestInfo.getPhoneNum());
            } else {
                Req.phoneNum("");
            }
            // is_navi is 2 for navigation and 1 otherwise.
            if (isNavi()) {
                Req.is_navi(2);
            } else {
                Req.is_navi(1);
            }
            Req.imei(NavigationInfo.getImei());
            if (isNavi()) {
                GeoPoint carPoint = null;
                carPoint = NavigationInfo.carPosition;
                DoublePoint lastPoint =
                        new DoublePoint.Builder().lat(carPoint.getLatitudeE6() / 10.0f).lng(carPoint.getLongitudeE6()
                                / 10.0f).build();
                NaviStatus naviStatus =
                        new NaviStatus.Builder().coorStart(NavigationInfo.startCoordinate)
                                .position(lastPoint).build();
                Req.status = naviStatus;
            }
            byte[] buffer = Req.build().toByteArray();

            return buffer;
        }


    };

    /**
     * Initialises HttpHelper with the application context and builds the timer around requestTask.
     * Polling does not begin until start is called.
     */
    public TrafficStatusManager(Context context) {
        this.context = context;
        if (context != null) {
            HttpHelper.init(context.getApplicationContext());
        }
        timer = new TrafficStatusTimer(requestTask);
    }

    public void start() {
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Besides halting the timer, this removes queued result messages, so results posted before
     * stop never reach the listener.
     */
    public void stop() {
        if (timer != null) {
            timer.stop();
        }
        if (handler != null) {
            handler.removeMessages(MSG_TRAFFIC_STATUS);
        }
    }

    public void setPaused(boolean paused) {
        if (timer != null) {
            timer.setPaused(paused);
        }
    }

    /**
     * Reports true when no timer exists; otherwise it asks the timer.
     */
    public boolean isEnabled() {
        if (timer != null) {
            return timer.isEnabled();
        }
        return true;
    }

    public boolean isActive() {
        if (timer != null) {
            return timer.isActive();
        }
        return false;
    }

    /**
     * Both each poll and the handler read this. Switching to a new route therefore makes results
     * for the old route be discarded.
     */
    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void setListener(TrafficStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Returns true, so requests carry is_navi 2 and the car status, and results keep raw
     * naviEvents instead of per-item TrafficEvents.
     */
    private boolean isNavi() {

        return true;
    }

    /**
     * Supplies the request fields. getRouteId must return a numeric string; an empty one skips the
     * poll.
     */
    public interface RequestInfo {
        String getRouteId();

        String getTicket();

        String getPhoneNum();
    }

    /**
     * Receives results on the main thread, only for the route currently set in RequestInfo.
     */
    public interface TrafficStatusListener {
        /**
         * 路况回调
         *
         * @param trafficStatus 路况信息
         */
        void onTrafficStatus(TrafficStatusResult trafficStatus);
    }

}
