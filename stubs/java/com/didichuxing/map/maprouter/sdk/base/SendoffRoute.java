/* Stand-in for the map-router SDK: the send-off page's route and its hooks back to the driver app (navigation
 * started, arrived, arrival confirmed, progress); the host app acts on them, nothing runs here. */
package com.didichuxing.map.maprouter.sdk.base;

import java.util.List;

public class SendoffRoute extends BaseRoute {
    private final RouterPoi origin;
    private final RouterPoi destination;
    private final List<WayPoint> wayPoints;

    public SendoffRoute(RouterPoi origin, RouterPoi destination, List<WayPoint> wayPoints) {
        this.origin = origin;
        this.destination = destination;
        this.wayPoints = wayPoints;
    }

    public RouterPoi getOrigin() {
        return origin;
    }

    public RouterPoi getDestination() {
        return destination;
    }

    /** The stops (destination first) of the trip. */
    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    /** Whether the host app is planning the route itself. */
    public boolean isCalculating() {
        return false;
    }

    public void startNavigation() {
    }

    public void onArrived(WayPoint wayPoint) {
    }

    public void onArrivalConfirmed(WayPoint wayPoint, boolean confirmed) {
    }

    public void setProgress(int progress) {
    }

    public void notifyChanged() {
    }
}
