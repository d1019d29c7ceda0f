/*
 * Holds one lane-guidance record built from a native RGDILane_t, together with short string forms
 * used for logging.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.RGDILane_t;
import com.didi.map.common.utils.GeoUtils;
import com.didi.map.core.point.GeoPoint;

public class LaneInfo {
    public int startIndex;
    public int extraA;
    public int extraB;

    public String flag;
    public String newFlag;
    public String arrow;
    public String property;
    public int emptyCount;//空白车道的数量,
    public GeoPoint position = new GeoPoint();
    public long linkId;

    /**
     * Copies the target position's coordinate index and lng/lat into startIndex and position. Both
     * flag and newFlag take getFlag(), and extraA and extraB are always reset to 0.
     */
    public static LaneInfo fromLane(RGDILane_t ilane) {
        LaneInfo lane = new LaneInfo();
        lane.startIndex = ilane.getTargetPos().getCoorIdx();
        lane.extraA = 0;
        lane.position = GeoUtils.fromLngLat(ilane.getTargetPos().getGeoPoint().getLng(),
                ilane.getTargetPos().getGeoPoint().getLat());
        lane.flag = ilane.getFlag();
        lane.newFlag = ilane.getFlag();
        lane.arrow = ilane.getArrow();
        lane.property = ilane.getProperty();
        lane.extraB = 0;
        lane.emptyCount = ilane.getEmptyCount();
        lane.linkId = ilane.getLinkId().longValue();
        return lane;
    }

    @Override
    public String toString() {
        return "startIndex:" + startIndex + ", flag:" + flag + ", arrow:" + arrow;
    }

    /**
     * Unlike toString, this also includes newFlag and property.
     */
    public String describe() {
        return "flag=" + flag + "||newFlag=" + newFlag + "||lane=" + arrow + "||property=" + property;
    }
}
