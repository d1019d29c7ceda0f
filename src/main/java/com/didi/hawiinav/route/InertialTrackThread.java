/*
 * Produces simulated position fixes by walking forward along indexed route points from a data
 * source and sending one interpolated point to a listener after each one-second sleep. The
 * constructor starts the thread, and it loops until destroy clears the running flag or the source
 * returns no next point. Each pass fills a buffer to at least five points by interpolating
 * segments at the source's speed and then hands the oldest point to the listener.
 */
package com.didi.hawiinav.route;

import com.didi.map.core.point.GeoPoint;

import java.util.ArrayList;

public class InertialTrackThread extends Thread {

    private DataSource source;

    private PointListener listener;

    /**
     * Cleared by destroy, or by run when the source has no next point; the loop checks it once per
     * pass.
     */
    private boolean running;

    /**
     * Filled by interpolate and consumed from the front by run, both on the worker thread.
     */
    private ArrayList<com.didi.map.location.LocationPoint> interpolatedPoints = new ArrayList<com.didi.map.location.LocationPoint>();

    public interface DataSource {
        int getStartIndex();
        GeoPoint getPoint(int index);
        GeoPoint getCurrentPoint();
        long getStartTime();
        int getSpeed();
    }

    public interface PointListener {
        void onPoint(com.didi.map.location.LocationPoint point);
    }

    public InertialTrackThread(DataSource source, PointListener listener) {
        super("inertial");
        this.source = source;
        this.listener = listener;
        this.running = true;
        // The thread starts before the constructor returns, so the source must already answer
        // calls.
        this.start();
    }

    public void destroy() {
        running = false;
    }

    @Override
    public void run() {
        int startIndex = source.getStartIndex();
        GeoPoint lastPoint = source.getPoint(startIndex);
        if (lastPoint == null) {
            return;
        }

        // A current point, when present, replaces the start-index point as the origin of the first
        // segment.
        GeoPoint startPoint = source.getCurrentPoint();
        if (startPoint != null) {
            lastPoint = startPoint;
        }

        int speed = source.getSpeed();
        // A zero or negative speed ends the thread before any point is made, which also keeps the
        // division in interpolate positive.
        if (speed <= 0) {
            return;
        }

        long startTime = source.getStartTime();
        // Whole seconds since the start time, capped at five; 3.4 s gives 3.
        int interpolatePointIndex = Math.min(5, (int) ((System.currentTimeMillis() - startTime) / 1000));

        while (running) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }

            // calculate points
            while (interpolatedPoints.size() < 5) {
                // A null point ends the route and stops the thread, so points still buffered are
                // never sent.
                startIndex++;
                GeoPoint point = source.getPoint(startIndex);
                if (point == null) {
                    running = false;
                    break;
                }
                interpolate(lastPoint, point, speed);
                if (point != null) {
                    lastPoint = point;
                }
            }

            if (!running || listener == null) {
                continue;
            }

            // skip the points for the seconds already elapsed, only once
            for (; interpolatePointIndex > 1; interpolatePointIndex--) {
                // Only the first emission skips points, because the counter stays at 1 or below
                // afterwards; with 3 it drops two points and sends the third.
                interpolatedPoints.remove(0);
            }

            com.didi.map.location.LocationPoint point = interpolatedPoints.remove(0);
            listener.onPoint(point);
        }
    }

    private void interpolate(GeoPoint start, GeoPoint end, int speed) {
        // Identical endpoints add no point.
        if (start == null || end == null || start.equals(end)) {
            return;
        }

        float[] dis_and_bearing = new float[10];
        double deltaLat;
        double deltaLon;
        com.didi.map.common.utils.GeoUtils.computeDistanceAndBearing(start.getLatitudeE6() / 1e6, start.getLongitudeE6() / 1e6, end.getLatitudeE6() / 1e6,
                end.getLongitudeE6() / 1e6, dis_and_bearing);

        float dis = dis_and_bearing[0];
        float bearing = dis_and_bearing[1];
        while (bearing < 0) bearing += 360;

        // Whole speed steps in the segment: 25 at speed 10 gives 2, so one midpoint plus the end
        // point is added; under one step only the end point is added.
        int count = (int) (dis / speed);
        if (count > 0) {
            deltaLat = (double) (end.getLatitudeE6() - start.getLatitudeE6()) / (double) count;
            deltaLon = (double) (end.getLongitudeE6() - start.getLongitudeE6()) / (double) count;

            for (int a = 0; a < count - 1; a++) {
                double lat = start.getLatitudeE6() + (double) (a + 1) * deltaLat;
                double lon = start.getLongitudeE6() + (double) (a + 1) * deltaLon;
                com.didi.map.location.LocationPoint point = new com.didi.map.location.LocationPoint();
                point.type = 2;
                point.speed = speed;
                point.bearing = bearing;
                point.latitude = lat / 1e6;
                point.longitude = lon / 1e6;
                interpolatedPoints.add(point);
            }
        }

        com.didi.map.location.LocationPoint point = new com.didi.map.location.LocationPoint();
        point.type = 2;
        point.speed = speed;
        point.bearing = bearing;
        point.latitude = end.getLatitudeE6() / 1e6;
        point.longitude = end.getLongitudeE6() / 1e6;
        interpolatedPoints.add(point);
    }
}
