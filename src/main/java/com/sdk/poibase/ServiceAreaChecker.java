/*
 * Decides whether a location falls inside the service area. The parameter overloads reject null,
 * accept any global request, and otherwise test currentAddress's coordinates. That coordinate test
 * delegates to isInLegacyArea, which returns false for every input. A ray-casting test over
 * POLYGON_GROUPS is also defined, reading each pair as (longitude, latitude).
 */
package com.sdk.poibase;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ServiceAreaChecker {
    private static List<Pair<Double, Double>> POLYGON = new ArrayList<>();
    private static List<List<Pair<Double, Double>>> POLYGON_GROUPS = new ArrayList<>();

    static {
        POLYGON.add(new Pair<>(140.52269, 45.644768));
        POLYGON.add(new Pair<>(149.179916, 45.644768));
        POLYGON.add(new Pair<>(144.785385, 35.817813));
        POLYGON.add(new Pair<>(130.634995, 29.343875));
        POLYGON.add(new Pair<>(127.470932, 32.768800));
        POLYGON_GROUPS.add(POLYGON);
    }

    public static boolean isInServiceArea(final double lng, final double lat) {
        return isInLegacyArea(lng, lat);
    }

    public static boolean isInServiceArea(final AddressParam param) {
        if (param == null) return false;
        if (param.isGlobalRequest) return true;
        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    public static boolean isInServiceArea(final CommonParam param) {
        if (param == null) return false;
        if (param.isGlobalRequest) return true;
        if (param.currentAddress != null) {
            return isInServiceArea(param.currentAddress.lng, param.currentAddress.lat);
        }
        return false;
    }

    // Ray casting: counts distinct crossings of the upward ray from the point with polygon edges
    private static boolean isInPolygons(double lng, double lat,
            List<List<Pair<Double, Double>>> polygonGroups) {
        // A set is used instead of a counter, so a crossing at a shared vertex, found by both
        // adjacent edges at the same point, counts only once. Crossings from all polygons share
        // this one set.
        Set<Pair<Double, Double>> intersections = new HashSet<>();

        for (List<Pair<Double, Double>> polygon : polygonGroups) {
            int size = polygon.size();

            for (int i = 0, j = 0; i < size; i++) {
                // j wraps to 0 so that the last vertex connects back to the first, closing the
                // polygon.
                j = i + 1 == size ? 0 : i + 1;

                final double tx = polygon.get(j).first;
                final double ix = polygon.get(i).first;

                final double ty = polygon.get(j).second;
                final double iy = polygon.get(i).second;

                // An edge lying wholly at or below the point cannot cross the upward ray.
                if (lat >= iy && lat >= ty) {
                    continue;
                }

                // Skips edges whose longitude span does not include the point's longitude. A zero
                // product means the point lies at an endpoint's longitude, and that edge is kept.
                if ((tx - lng) * (lng - ix) < 0) {
                    continue;
                }

                if (Math.abs(tx - ix) < 1e-7f) {
                    continue;
                }

                // Linear interpolation of the edge at the point's longitude. For the edge (0,0) to
                // (2,2) and the point (1, 0.5), this gives (1*2 + 1*0)/2 = 1, which is above 0.5,
                // so the crossing counts.
                double intersectLat = ((lng - ix) * ty + (tx - lng) * iy) / (tx - ix);

                if (intersectLat > lat) {
                    if ((ty - intersectLat) * (intersectLat - iy) >= 0) {
                        intersections.add(new Pair<>(lng, intersectLat));
                    }
                }
            }
        }

        if (intersections.size() % 2 == 1) {
            return true;
        }

        return false;
    }

    public static boolean isInLegacyArea(final double lng, final double lat) {
        return false;
    }
}
