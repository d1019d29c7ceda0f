/*
 * Tracks how much distance is left along a route's path points and keeps a smoothed confidence
 * value. update seeds the remaining distance when a navigation status of type 7 arrives with a
 * valid attached point. Later points walk the path index forward, subtracting segment lengths.
 * startTracking runs an InertialTrackThread whose generated locations are attached through the
 * provider and fed to the same advance step, so both paths share the index, distance and
 * confidence fields. When the distance runs out, tracking stops and the tracker is destroyed.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.core.model.RoutePath;
import com.didi.map.common.utils.DistanceUtil;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.location.GpsLocation;

import java.util.ArrayList;

public class RouteProgress {

    public interface AttachedPointProvider {
        AttachedPoint attach(GpsLocation location);
    }

    private RoutePath route;
    private boolean tracking;
    private float smoothedConfidence;
    private boolean routeActive;
    private int pointIndex;
    private GeoPoint lastPoint;
    private float remainingDistance;
    private float confidence;
    private InertialTrackThread tracker;

    public void setRoute(RoutePath route) {
        // Resets distance and confidence before the new path is used, so a seed from the old route
        // cannot carry over.
        resetDistance();
        this.route = route;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isRouteActive() {
        return routeActive;
    }

    public void update(AttachedPoint attachedPoint, NavigationStatus navigation) {
        if (isRouteActive()) {
            clear();
        }

        if (tracking) {
            // Remember the current smoothed value before it is updated
            if ((confidence = smoothedConfidence) < 0.5f) {
                smoothedConfidence = attachedPoint.confidence;
            } else if (attachedPoint.confidence > .5f && !routeActive) {
                smoothedConfidence =
                        (smoothedConfidence + attachedPoint.confidence) / 2;
            }
        }

        if (navigation != null && navigation.type == 7) {
            // An absent or invalid attached point leaves the previous seed in place.
            if (attachedPoint == null || !attachedPoint.valid) {
                return;
            }
            remainingDistance =
                    navigation.routeDistance + navigation.extraDistance;
            pointIndex = attachedPoint.index;
            lastPoint = attachedPoint.point;
            tracking = true;

        } else {
            if (tracking) {
                advance(attachedPoint);
            }
        }
    }

    public void startTracking(final AttachedPoint attachedPoint,
                              final AttachedPointProvider provider) {
        if (attachedPoint == null) {
            return;
        }
        routeActive = true;
        tracker = new InertialTrackThread(new InertialTrackThread.DataSource() {
            @Override
            public int getSpeed() {
                // confidence holds the smoothed value from before the last update; when it is 5 or
                // less the speed is at least 5, so 0.7 gives 5.
                if (confidence <= 5f) {
                    return Math.max(5, (int) smoothedConfidence);
                } else {
                    return (int) confidence;
                }
            }

            @Override
            public GeoPoint getPoint(int pointIndex) {
                GeoPoint geoPoint = null;
                if (tracking && remainingDistance > 0 && route != null) {
                    ArrayList<GeoPoint> pathPoints = route.pathPoints;
                    // Starting at the requested index, null entries are skipped until a point is
                    // found or the index leaves the list; null is also returned when not tracking
                    // or when no distance remains.
                    while (geoPoint == null && pathPoints != null && pathPoints.size() > 0
                            && pointIndex >= 0 && pointIndex < pathPoints.size()) {
                        geoPoint = pathPoints.get(pointIndex);
                        pointIndex++;
                    }
                }
                return geoPoint;
            }

            @Override
            public GeoPoint getCurrentPoint() {
                return attachedPoint.point;
            }

            @Override
            public int getStartIndex() {
                int pointIndex = attachedPoint.index;
                if (pointIndex < 0) {
                    pointIndex = 0;
                }
                return pointIndex;
            }

            @Override
            public long getStartTime() {
                return attachedPoint.time;
            }
        }, new InertialTrackThread.PointListener() {
            @Override
            public void onPoint(com.didi.map.location.LocationPoint loc) {
                if (provider != null) {
                    loc.timestamp = System.currentTimeMillis();
                    AttachedPoint point = provider.attach(loc);
                    if (tracking) {
                        advance(point);
                    }
                }
            }
        });
    }

    public void clear() {
        // Does not reset distance or tracking; advance calls resetDistance first when the distance
        // is used up.
        route = null;
        routeActive = false;
        if (tracker != null) {
            tracker.destroy();
            tracker = null;
        }
    }

    private void resetDistance() {
        remainingDistance = 0;
        smoothedConfidence = 0;
        tracking = false;
    }

    private void advance(AttachedPoint point) {
        // Points behind the current index are ignored, so progress only moves forward.
        if (point == null || point.index < pointIndex) {
            return;
        }
        if (route == null) {
            return;
        }

        ArrayList<GeoPoint> points = route.pathPoints;
        while (pointIndex < point.index) {
            pointIndex++;
            if (points == null || pointIndex < 0 || pointIndex >= points.size()) {
                break;
            }
            GeoPoint cur = points.get(pointIndex);
            if (lastPoint != null) {
                // Each step subtracts the segment from the last counted point: with 100 left and
                // segments of 40 and 70, the second step reaches -10 and tracking stops.
                remainingDistance -= DistanceUtil.distanceBetween(lastPoint, cur);
            }
            if (remainingDistance > 0) {
                lastPoint = cur;
            } else {
                resetDistance();
                clear();
                return;
            }
        }
        if (lastPoint != null) {
            // The final part runs from the last path vertex to the attached point itself, not to
            // the next vertex.
            remainingDistance -= DistanceUtil.distanceBetween(lastPoint, point.point);
        }
        if (remainingDistance > 0) {
            lastPoint = point.point;
        } else {
            resetDistance();
            clear();
        }
    }

}
