/*
 * Holds one navigation route: its geometry, raw data blocks, descriptive text and the ordered pass
 * points with their time windows. Pass point progress and windows live in a PassPointTracker owned
 * by the plan, and setPassIndex, updateSlot, updateOverall, setRouteState and advancePassPoint all
 * act through it. Callers add pass points in order, then move along them with advancePassPoint,
 * which clears each reached window and finally the overall one.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.ObjectUtil;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.node.NavNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class RoutePlan {

    /**
     * Kept apart from tracker.currentIndex, which is what getPassIndex and setPassIndex read and
     * write.
     */
    public int passIndex = 0;

    public class PlanExtra {
        public int value;
        public String text;
        public int count;
    }

    /**
     * travelTime and endTime seed every default window; start values are travelTime multiplied by
     * 60 while endTime is used as given.
     */
    public final int travelTime;
    public final int endTime;
    private final int limit = 101;
    public int mode = 1;

    private RoutePoint routeState;
    private List<PassPoint> passPoints = new ArrayList<>();
    private final PassPointTracker tracker;

    public byte[] rawData;
    public final List<GeoPoint> geoPoints = new ArrayList<>();
    private String name;
    public String tag;
    public String source;
    private Object userData;
    public long timestamp;
    public PlanExtra extra;
    public byte[] rawSignal;
    public byte[] rawTraffic;
    public byte[] rawNavi;
    public int sectionCount = 0;
    public long updateTime;
    public GeoPoint startPoint;
    public String routeId = "";
    public int selectedIndex;
    public final ArrayList<GeoPoint> pathPoints = new ArrayList<>();
    public List<RouteSectionWithName> routeSections = new ArrayList<>();
    public Collection<RouteSectionWithName> sectionSet = new HashSet<>();
    public ArrayList<Integer> indexList = new ArrayList<>();
    public boolean hasTolls = false;
    public boolean flag = false;
    private RoutePoint routeInfo;
    private String subtitle;


    public RoutePlan(int travelTime, int endTime) {
        this.selectedIndex = -1;
        this.travelTime = travelTime;
        this.endTime = endTime;
        // Created last because the tracker reads travelTime and endTime to build its overall
        // window, so both must already be assigned.
        tracker = new PassPointTracker(this);
    }

    /**
     * Null is ignored. The window is keyed by passPoint.index, so a second point with the same
     * index replaces the first window while both points stay in the list; startTime is scaled by
     * 60 and endTime is stored as given.
     */
    public void addPassPoint(PassPoint passPoint, int startTime, int endTime) {
        if (passPoint == null) {
            return;
        }

        passPoints.add(passPoint);
        tracker.timeSlots.put(passPoint.index, new PassPointTracker.TimeSlot(passPoint.index, startTime * 60, endTime));
    }

    public List<PassPoint> getPassPoints() {
        return passPoints;
    }

    public int getPassPointCount() {
        return passPoints.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public PassPoint getPassPoint(int index) {
        if (index >= 0 && index < passPoints.size())
            return passPoints.get(index);
        return null;
    }

    public PassPointTracker getTracker() {
        return tracker;
    }

    public void setRouteState(RoutePoint state) {
        this.routeState = state;
        // Resetting the overall window to the plan defaults also reopens it after advancePassPoint
        // has cleared it.
        tracker.resetOverall();
    }

    public RoutePoint getRouteState() {
        return routeState;
    }

    public void setRouteInfo(RoutePoint info) {
        this.routeInfo = info;
    }

    public RoutePoint getRouteInfo() {
        return routeInfo;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof RoutePlan))
            return super.equals(object);

        RoutePlan other = (RoutePlan)object;
        if (other.mode == mode && other.endTime == endTime
                    && ObjectUtil.isEqual(other.routeId, routeId)
                    && ObjectUtil.isEqual(other.routeInfo, routeInfo)
                    && ObjectUtil.isEqual(other.routeState, routeState)
                    && other.travelTime == travelTime && other.pathPoints.size() == pathPoints.size()) {
            for (int index = 0; index < other.pathPoints.size(); ++index) {
                if (!ObjectUtil.isEqual(other.pathPoints.get(index), pathPoints.get(index))) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPassIndex() {
        return tracker.currentIndex;
    }

    public void setPassIndex(int index) {
        tracker.setCurrentIndex(index);
    }

    /**
     * Only pass points ahead of the current one take updates: with pass index 1, index 1 returns
     * false while index 2 is passed to the tracker.
     */
    public boolean updateSlot(int index, int start, int end) {
        if (index > getPassIndex()) {
            return tracker.updateSlot(index, start, end);
        }

        return false;
    }

    public boolean updateOverall(int start, int end) {
        return tracker.updateOverall(start, end);
    }

    private int level = -1;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    /**
     * Converts each NavNode point in list order; an empty navNodes gives an empty list.
     */
    public ArrayList<LatLng> getNodeLatLngs() {
        ArrayList<LatLng> nodeLatLngs = new ArrayList<>();
        for (NavNode navNode : navNodes) {
            nodeLatLngs.add(MapUtil.getLatLngFromGeoPoint(navNode.point));
        }

        return nodeLatLngs;
    }

    public ArrayList<NavNode> navNodes = new ArrayList<>();

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String title) {
        subtitle = title;
    }

    private int ratio = -1;
    private String routeSummary = "";

    public String getRouteSummary() {
        return routeSummary;
    }

    public void setRouteSummary(String summary) {
        routeSummary = summary;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        // Stores a percentage truncated toward zero, so 0.456 becomes 45; the default of -1 stays
        // until this is first called.
        this.ratio = (int)(ratio * 100);
    }

    /*
        尝试指向下一个passPoint：后面还有时清除其时间并返回2；
        越过最后一个时清除整体时间并返回1；否则返回0
     */

    public int advancePassPoint() {
        // Moves currentIndex directly rather than through setCurrentIndex, so the other windows
        // keep their values. With three pass points, starting from -1 the first three calls return
        // 2 and land on 0, 1 and 2; the fourth returns 1 and leaves the index at 3; any later call
        // logs and returns 0.
        if (tracker.currentIndex + 1 < passPoints.size()) {
            tracker.currentIndex += 1;
            // Calls the tracker directly, skipping RoutePlan.updateSlot's index check; nothing is
            // cleared if the slot is missing or already cleared.
            tracker.updateSlot(tracker.currentIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        }
        if (tracker.currentIndex + 1 == passPoints.size()) {
            tracker.currentIndex += 1;
            tracker.updateOverall(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        }
        HWLog.log(1, "Route", "can't set passpoint because " + tracker.currentIndex
                + ", while passpoint.size=" + passPoints.size());
        return 0;
    }
}
