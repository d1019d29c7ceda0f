/*
 * Stateless map helpers: wrapping titles, rendering a View into a Bitmap for marker icons, parsing
 * encoded point strings, checking zoom against the ranges in ZoomConfig, scaling overlay levels to
 * z indexes, reflecting points and checking the thread. The point-in-polygon test walks each
 * polygon edge in isInside, asks rayCrosses whether a ray from the point crosses it, and toggles
 * the result on each crossing. rayCrosses settles most cases with quick comparisons and only then
 * calls interpolateTan or interpolateSin for the exact comparison.
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.utils.MathUtil;
import com.peltelin.driver.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

    /**
     * Titles of eight characters or fewer are returned unchanged; longer ones get a line break
     * after the eighth character, so "ABCDEFGHIJ" becomes "ABCDEFGH\nIJ".
     */
    public static String wrapTitle(String title) {
        if (TextUtil.isEmpty(title)) {
            return null;
        }
        if (title.length() <= 8) {
            return title;
        }
        return title.substring(0, 8) + "\n" + title.substring(8);
    }

    /**
     * Replaces the view's layout params with wrap-content ones, measures it with no size limit and
     * lays it out at that size. It then returns the view's own drawing cache, so the bitmap's size
     * is the view's natural content size.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Input is a '#'-separated list of "longitude,latitude" pairs, e.g. "116.3,39.9#116.4,40.0"
     * gives [LatLng(39.9,116.3), LatLng(40.0,116.4)]. Empty input gives null, and input in which
     * every entry is malformed gives an empty list.
     */
    public static List<LatLng> parsePoints(String sourcePoints) {
        if (TextUtils.isEmpty(sourcePoints)) {
            return null;
        }
        String[] split = sourcePoints.split("#");
        // A string made only of separators, such as "##", splits into no elements and also gives
        // null.
        if (split.length == 0) {
            return null;
        }
        List<LatLng> result = new ArrayList<>();
        for (String s : split) {
            if (!TextUtils.isEmpty(s)) {
                String[] split1 = s.split(",");
                // Entries that do not have exactly two fields, such as "1,2,3", are skipped
                // silently, as are entries that fail number parsing below.
                if (split1.length != 2) {
                    continue;
                }
                double lng = 0;
                double lat = 0;
                try {
                    lng = (Double.parseDouble(split1[0]));
                    lat = (Double.parseDouble(split1[1]));
                } catch (NumberFormatException e) {
                    continue;
                }
                // LatLng takes latitude first, so the pair order is swapped from the input string.
                result.add(new LatLng(lat, lng));
            }
        }
        return result;
    }

    public static boolean isRecommendZoom(float zoom) {
        // Both bounds are exclusive and are read from config on every call: with the defaults 10
        // and 21, zoom 10 and 21 give false and 10.5 gives true.
        return zoom < ZoomConfig.recommendEnd() && zoom > ZoomConfig.recommendStart();
    }

    public static boolean isFenceZoom(float zoom) {
        return zoom < ZoomConfig.fenceEnd() && zoom > ZoomConfig.fenceStart();
    }

    /** The z index of what is drawn at an overlay level (fences at the default level 7 draw at 70). */
    public static float zIndex(float overlayLevel) {
        return overlayLevel * 10;
    }

    /**
     * Checks whether the point lies inside the polygon by counting edge crossings.
     */
    public static boolean isInside(double lat, double lng, List<LatLng> polygonPts, boolean useTan) {
        // Convert query point in radians
        int polySides = polygonPts.size();
        // An empty polygon contains nothing.
        if (polySides == 0) {
            return false;
        }
        double polyLats = Math.toRadians(lat);
        double polyLngs = Math.toRadians(lng);
        boolean containsPoint = false;
        int polySidesMinusOne = polySides - 1;

        // The last vertex starts as the previous vertex, so the closing edge from the last vertex
        // to the first is tested in the first iteration.
        LatLng last = polygonPts.get(polySidesMinusOne);
        double latMinusOne = Math.toRadians(last.latitude);
        double lngMinusOne = Math.toRadians(last.longitude);
        for (LatLng currentPoint : polygonPts) {
            // Signed longitude difference from the previous vertex to the query point
            double y1 = MathUtil.wrap(
                    polyLngs - lngMinusOne, -Math.PI, +Math.PI);
            // A query point that equals a vertex counts as inside, without checking any further
            // edges.
            if (polyLats == latMinusOne && y1 == 0) {
                return true;
            }
            // Convert the latitude and longitude of the next polygon vertex in radians.
            double latCurrent = Math.toRadians(currentPoint.latitude);
            double lngCurrent = Math.toRadians(currentPoint.longitude);
            // Signed longitude difference from the previous vertex to the current vertex
            double y2 = MathUtil.wrap(
                    lngCurrent - lngMinusOne, -Math.PI, +Math.PI);
            // Each crossing flips the result, so an odd number of crossings means the point is
            // inside.
            if (rayCrosses(latMinusOne, latCurrent, y2, polyLats, y1, useTan)) {
                containsPoint = !containsPoint;
            }
            // Reset values for next loop
            latMinusOne = latCurrent;
            lngMinusOne = lngCurrent;
        }
        return containsPoint;
    }


    // Whether the polygon edge crosses the ray cast from the query point
    private static boolean rayCrosses(double lat1, double lat2, double y2, double polyLats, double y1, boolean useTan) {
        // An edge can only cross when the query's longitude offset y1 lies within the edge's span,
        // meaning 0 <= y1 < y2 or y2 <= y1 < 0; with y2 of 0 both tests fail, so later divisions
        // by y2 never see zero.
        if (y1 >= 0 && y1 >= y2 || y1 < 0 && y1 < y2) {
            return false;
        }
        // Queries at the south pole, and edges touching either pole, are treated as not crossing.
        if (polyLats <= -Math.PI / 2) {
            return false;
        }
        if (lat1 <= -Math.PI / 2 || lat2 <= -Math.PI / 2 ||
                lat1 >= Math.PI / 2 || lat2 >= Math.PI / 2) {
            return false;
        }
        if (y2 <= -Math.PI) {
            return false;
        }

        // x is the latitude of the straight chord at offset y1, i.e. lat1 + (lat2 - lat1) * y1 /
        // y2; e.g. lat1 = 0, lat2 = 0.2, y2 = 0.4, y1 = 0.1 gives x = 0.05.
        double x = (lat2 * y1 + lat1 * (y2 - y1)) / y2;
        // For an edge wholly in one hemisphere, being below the chord in the north decides "no
        // crossing" and being on or above it in the south decides "crossing" without the exact
        // curve test.
        if (lat1 >= 0 && lat2 >= 0 && polyLats < x) {
            return false;
        }

        if (lat1 <= 0 && lat2 <= 0 && polyLats >= x) {
            return true;
        }
        if (polyLats >= Math.PI / 2) {
            return true;
        }
        // The final test compares the query's tangent (great-circle edges) or Mercator value
        // (edges interpolated in Mercator space) against the edge's value at the same longitude.
        if (useTan) {
            return Math.tan(polyLats) >= interpolateTan(lat1, lat2, y2, y1);
        } else {
            return MathUtil.mercator(polyLats)
                    >= interpolateSin(lat1, lat2, y2, y1);
        }
    }

    // Tangent of the edge's latitude at longitude offset y1, along the great circle
    private static double interpolateTan(double lat1, double lat2, double y2, double y1) {
        double sin = Math.sin(y2);
        double lat = Math.tan(lat1) * Math.sin(y2 - y1) + Math.tan(lat2) * Math.sin(y1);
        return lat / sin;
    }

    // Mercator latitude of the edge at longitude offset y1, interpolated linearly
    private static double interpolateSin(double lat1, double lat2, double y2, double y1) {
        double sin = (MathUtil.mercator(lat1) * (y2 - y1) + MathUtil.mercator(lat2) * y1);
        return sin / y2;
    }

    /**
     * Mirrors me through the point to, e.g. me (1,1) and to (2,3) give (3,5); the result is not
     * wrapped or clamped to valid coordinate ranges.
     */
    public final static LatLng reflect(LatLng me, LatLng to) {
        return new LatLng(
                to.latitude * 2 - me.latitude,
                to.longitude * 2 - me.longitude);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
