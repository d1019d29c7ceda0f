/*
 * Callbacks through which navigation reports to its host: route queries, stop and status changes,
 * matched positions and point actions, flags, activity, arrival, route times and errors, plus
 * logging and text messages. onRouteQuery returns an int to its caller; the other methods return
 * nothing.
 */
package com.didi.hawiinav.route;

import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.RouteQueryOptions;

/**
 * 广义上的事件接口。
 */

public interface NavEventListener {
    /**
     * 获取路线
     *
     * @param options 请求参数
     */
    int onRouteQuery(RouteQueryOptions options);

    void onNavStop();

    void onStatusChanged(int status);

    void onAttachedPoint(String naviId, AttachedPoint attachedPoint, PointAction pointAction, boolean more);

    void onAttachedChanged(String naviId, AttachedPoint attachedPoint, boolean changeRoute);

    void onFlagChanged(String flag, int value);

    void onFlagChanged(boolean isHoruRoute);

    void onNavActive(boolean active);

    void onArrived(String naviId, NavArrivedEventBackInfo info);

    void onRouteTimes(String naviId, int status, long[] data);

    void onRouteError(String naviId, int error);

    void onLogEnabled(boolean enable);

    void onLogInt(String key, int value);

    void onLogString(String key, String value);

    void onTextEvent(String title, String message);
}
