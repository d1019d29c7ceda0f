/*
 * Reports map navigation tracking events. Each public method creates a named TrackEvent, adds its
 * string parameters and reports it at once. Recommended-POI and around-icon events carry the
 * driver id from ParamsProvider, while red-packet events carry a task id and fence id instead.
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import com.didi.nav.driving.sdk.params.ParamsProvider;
import com.didi.nav.sdk.common.utils.TrackEvent;

public class MapTracker {

    public static void recPoiSwitch(String recPoi) {
        TrackEvent.create("map_navi_hmi_recpoi_sw")
                .put("driverid", getDriverId())
                .put("recpoi", recPoi)
                .report();
    }

    public static void recPoiClick(String recPoi) {
        TrackEvent.create("map_navi_hmi_recpoi_ck")
                .put("driverid", getDriverId())
                .put("recpoi", recPoi)
                .report();
    }

    public static void redPacketSwitch(String taskId, String fenceId) {
        TrackEvent.create("map_navi_hmi_redpacket_sw")
                .put("taskid", taskId)
                .put("fenceid", fenceId)
                .report();
    }

    public static void redPacketClick(String taskId, String fenceId) {
        TrackEvent.create("map_navi_hmi_redpacket_ck")
                .put("taskid", taskId)
                .put("fenceid", fenceId)
                .report();
    }


    /**
     * Falls back to an empty id when no driver info is available, so the event is still reported,
     * just without a usable driver id.
     */
    private static String getDriverId() {
        final com.didi.nav.driving.sdk.model.DriverInfo driverInfo = ParamsProvider.getInstance()
                .getDriverInfo();
        if (null != driverInfo) {
            return driverInfo.getDriverId();
        }
        return "";
    }

    /**
     * This event uses the key "driver_id", unlike the "driverid" key used by the recommended-POI
     * events.
     */
    public static void aroundIconClick(String type) {
        TrackEvent.create("map_navi_hmi_around_icon_ck")
                .put("icon_type", type)
                .put("driver_id", getDriverId())
                .report();
    }

}
