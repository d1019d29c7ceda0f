package com.didi.common.map.util;

import android.graphics.PointF;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geo algorithm
 */
public class GeoUtils {
    /**
     * Check a point is contains in the list{@link List<PointF>}
     *
     * @param polygon the list of {@link PointF}
     * @param point  the point
     * @return the result
     */
    public static boolean contains(List<PointF> polygon, PointF point) {
        if (CollectionUtils.isEmpty(polygon) || point == null) {
            return false;
        }
        return contains(polygon.toArray(new PointF[polygon.size()]), point);
    }

    /**
     * Check a point is contains in the polygon list{@link PointF[]}
     * @param polygon the list of {@link PointF}
     * @param point the point
     * @return true if the point lies inside the polygon
     */
    public static boolean contains(PointF[] polygon, PointF point) {
        boolean result = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            if ((polygon[i].y > point.y) != (polygon[j].y > point.y) &&
                    (point.x < (polygon[j].x - polygon[i].x) * (point.y - polygon[i].y) / (polygon[j].y - polygon[i].y) + polygon[i].x)) {
                result = !result;
            }
        }
        return result;
    }

    public static boolean contains(Map map, Polygon polygon, LatLng point) {
        if (polygon == null) {
            return false;
        }
        return contains(map, polygon.getPoints(), point);
    }

    public static boolean contains(Map map, List<LatLng> polygon, LatLng point) {
        if (CollectionUtils.isEmpty(polygon) || point == null) {
            return false;
        }
        List<PointF> screenPolygon = new ArrayList<>();
        for (LatLng latLng : polygon) {
            if (latLng == null) {
                continue;
            }
            PointF pointF = map.getProjection().toScreenLocation(latLng);
            screenPolygon.add(pointF);
        }

        PointF screenPoint = map.getProjection().toScreenLocation(point);
        return contains(screenPolygon, screenPoint);
    }
}
