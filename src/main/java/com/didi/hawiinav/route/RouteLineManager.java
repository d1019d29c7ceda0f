/*
 * Draws a straight guide line on the map from a marker's position to an end point and keeps it
 * following the marker. start registers a map-update listener that posts redraws to the main
 * thread, at most one per 25 ms. The first redraw creates the polyline and later ones only move
 * its ends. Drawing needs the global switch, the enabled flag, status mode 1 and a marker; stop
 * unhooks the listener and clears the map and marker.
 */
package com.didi.hawiinav.route;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.navi.outer.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;

public class RouteLineManager {

    private static RouteLineManager instance;

    /**
     * The single guide line on the map, or null; createLine removes any earlier one before adding,
     * so at most one exists.
     */
    private com.didi.map.outer.model.Polyline polyline;
    private com.didi.map.outer.map.DidiMap map;
    private boolean visible = true;
    /**
     * Checked by updateLine together with the global end-guide-line setting; when it is off, the
     * line is hidden but kept.
     */
    private boolean enabled = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Marker positionProvider;
    private LatLng endPoint;
    private RouteStatus status;
    private long lastUpdateTime = 0;


    public static RouteLineManager getInstance() {
        synchronized (RouteLineManager.class) {
            if (instance == null) {
                instance = new RouteLineManager();
            }
        }

        return instance;
    }


    private RouteLineManager() {
    }

    /**
     * The arguments are stored before the null check, so a null map still replaces the previous
     * map and status; the listener is attached only to a DidiMapExt.
     */
    public void start(com.didi.map.outer.map.DidiMap m, LatLng point, RouteStatus rs) {
        this.endPoint = point;
        this.status = rs;
        this.map = m;
        if (m == null) {
            return;
        }
        if (m instanceof DidiMapExt) {
            ((DidiMapExt) m).setOnMapUpdateListener(mapCallback);
        }
    }

    private DidiMapExt.OnMapUpdateListener mapCallback = new DidiMapExt.OnMapUpdateListener() {
        @Override
        public void onMapUpdate() {
            // 25ms 内只刷新一次
            if (HWSystem.currentTime() - lastUpdateTime > 25) {
                // Example: updates at 100 ms and 120 ms post once, because 20 is not over 25; an
                // update at 126 ms posts again.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the field as read when the task runs, so a redraw queued before
                        // stop sees null and does nothing.
                        updateLine(map);
                    }
                });
                lastUpdateTime = HWSystem.currentTime();
            }
        }
    };


    private com.didi.map.outer.model.Polyline createLine(com.didi.map.outer.map.DidiMap map, LatLng a1, LatLng a2) {
        List<LatLng> pointList = new ArrayList<>();
        pointList.add(a1);
        pointList.add(a2);
        if (pointList.isEmpty()) {
            return null;
        }

        final PolylineOptions options = new PolylineOptions();
        options.setPoints(pointList);//设置线段的位置

        options.setLineType(4);

        int color = Color.parseColor("#F62E2B");
        options.setColor(color);

        options.setWidth(1.5f);
        options.setZIndex(11.0f);//设置z-index
        options.setClickable(false);

        // 开启线段anti-Alias 功能
        options.setAntiAlias(true);

        removeLine();//删除旧的line
        com.didi.map.outer.model.Polyline lineTag = map.addPolyline(options);//根据PolylineOptions 设置一个polyline
        if (null == lineTag) {
            return null;
        }
        if (!visible) {
            lineTag.setVisible(false);
        }
        return lineTag;
    }


    private void updateLine(com.didi.map.outer.map.DidiMap map) {
        if (map == null) {
            return;
        }
        if (NavigationManager.isEndGuideLineEnabled() && enabled) {

            // Only mode 1 draws; in any other mode an existing line is left as it is.
            if (status.getMode() == 1 && positionProvider != null) {
                List<LatLng> pointList = new ArrayList<>();
                LatLng lineStartPoint = positionProvider.getPosition();//获取当前点
                if (lineStartPoint != null && endPoint != null) {
                    // The first draw builds the line; later draws reuse it and just move its two
                    // ends.
                    if (polyline == null) {
                        polyline = createLine(map, lineStartPoint, endPoint);//起始点，终点
                    } else {
                        pointList.add(lineStartPoint);
                        pointList.add(endPoint);
                        polyline.setPoints(pointList);
                    }
                }
            }

        } else {
            // Hides rather than removes, so setEnabled(true) or setVisible(true) can show the same
            // line again.
            if (polyline != null) {
                if (polyline.isVisible()) {
                    polyline.setVisible(false);
                }
            }
        }
    }

    private void removeLine() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }


    /**
     * The line is removed only for a DidiMapExt, but the marker and map are cleared in every case,
     * which stops further redraws.
     */
    public void stop(com.didi.map.outer.map.DidiMap m) {
        if (m instanceof DidiMapExt) {
            ((DidiMapExt) m).setOnMapUpdateListener((DidiMapExt.OnMapUpdateListener) null);
            removeLine();
        }
        positionProvider = null;
        map = null;
    }


    public void setEndPoint(LatLng point) {
        endPoint = point;
    }


    public void setPositionProvider(Marker provider) {
        positionProvider = provider;
    }

    /**
     * The line shows only if both value and enabled hold: setVisible(true) while enabled is false
     * keeps it hidden.
     */
    public void setVisible(boolean value) {
        visible = value;
        if (polyline != null) {
            polyline.setVisible(value && enabled);
        }
        HWLog.log("\u8bbe\u7f6e\u7ec8\u70b9\u5f15\u5bfc\u7ebf\u662f\u5426\u9690\u85cf", "" + visible);
    }

    /**
     * Sets visibility straight from enable, ignoring the visible flag, and acts only when it
     * differs from the current state.
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
        if (polyline != null && polyline.isVisible() != enable) {
            polyline.setVisible(enable);
        }
    }


}
