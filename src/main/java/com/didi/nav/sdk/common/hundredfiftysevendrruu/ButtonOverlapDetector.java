/*
 * Checks, one shot at a time on the main thread, whether two on-screen button rectangles overlap
 * either the route or screen areas built around two map positions, and reports the result through
 * onOverlap or onNoOverlap. The setters supply the projection, context, rectangles, positions and
 * route points. resume then posts checkRunnable after 500 ms, which sets the two hit flags and
 * sends MSG_CHECK. The handler turns that message into one callback unless pause has run in
 * between. pause drops pending work and the route, so the points must be set again before the next
 * resume.
 */
package com.didi.nav.sdk.common.hundredfiftysevendrruu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.map.outer.model.LatLng;

import java.util.List;

public abstract class ButtonOverlapDetector {

    private static final String LOG_TAG = "NavFullAgain ";

    private static final int MSG_CHECK = 103;

    private Rect routeBounds;

    // zoom 按钮包围矩形
    private Rect zoomBtnRect;
    // report 按钮包围矩形
    private Rect reportBtnRect;

    // 按钮是否有与路线重合
    private boolean reportBtnHit = false;
    private boolean zoomBtnHit = false;
    private boolean paused = false;

    // report 按钮所在位置
    private LatLng reportBtnLatLng;
    // zoom 按钮所在位置
    private LatLng zoomBtnLatLng;

    private List<LatLng> routePoints;

    /**
     * Posted callbacks run through super first. checkRunnable arrives with what 0, so only the
     * later MSG_CHECK message reaches the overlap callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (paused) {
                return;
            }
            if (msg != null && msg.what == MSG_CHECK) {
                // Either flag alone counts as an overlap.
                if (!reportBtnHit && !zoomBtnHit) {
                    onNoOverlap();
                } else {
                    onOverlap();
                }
            }
        }
    };

    //按钮和路线重叠状态检测
    private Runnable checkRunnable = new Runnable() {

        // The runnable does not repost itself, so each resume yields at most one check. Both steps
        // only ever set flags to true, so their order does not change the result.
        @Override
        public void run() {
            if (paused) {
                return;
            }
            checkRoutePoints();
            checkButtons();
            if(handler != null) {
                handler.sendEmptyMessage(MSG_CHECK);
            }
        }
    };

    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    private Context context;
    private com.didi.map.outer.map.Projection map;

    public void setMap(com.didi.map.outer.map.Projection map) {
        this.map = map;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setZoomBtnLatLng(LatLng zoomBtnLatLng) {
        this.zoomBtnLatLng = zoomBtnLatLng;
    }

    public void setReportBtnLatLng(LatLng reportBtnLatLng) {
        this.reportBtnLatLng = reportBtnLatLng;
    }

    public void setRoutePoints(List<LatLng> routePoints) {
        this.routePoints = routePoints;
    }

    public void setZoomBtnRect(Rect zoomBtnRect) {
        this.zoomBtnRect = zoomBtnRect;
    }

    public void setReportBtnRect(Rect reportBtnRect) {
        this.reportBtnRect = reportBtnRect;
    }

    public void setRouteBounds(Rect routeBounds) {
        this.routeBounds = routeBounds;
    }

    public abstract void onOverlap();
    public abstract void onNoOverlap();

    /**
     * 重新启动一个检测
     * 500毫秒后
     */
    public final synchronized void resume() {
        // Clearing the flags makes each check start from no overlap. Removing pending work before
        // posting means repeated resume calls leave a single check, 500 ms after the last call.
        paused = false;
        reportBtnHit = false;
        zoomBtnHit = false;
        if (handler != null) {
            handler.removeCallbacks(checkRunnable);
            handler.removeMessages(MSG_CHECK);
            handler.postDelayed(checkRunnable, 500L);
        }
    }

    /**
     * 结束所有检测
     */
    public final synchronized void pause() {
        paused = true;
        if (handler != null) {
            handler.removeMessages(MSG_CHECK);
            handler.removeCallbacks(checkRunnable);
        }
        // A later check skips the route test until setRoutePoints is called again.
        if (routePoints != null) {
            routePoints = null;
        }
    }

    /**
     * 结束检测并释放引用
     */
    public final synchronized void destroy() {
        // After this the handler is null, so resume and pause no longer schedule anything.
        pause();
        handler = null;
        context = null;
        map = null;
        checkRunnable = null;
    }

    private void checkRoutePoints() {
        if (routePoints == null || routePoints.isEmpty()) {
            return;
        }

        // Long routes are sampled at both ends only. With 1000 points, indices 0 to 149 and 850 to
        // 999 are checked and the middle is skipped. With exactly 300 points, the two halves cover
        // every point.
        if (routePoints.size() > 0 && routePoints.size() < 300) {
            checkRoute(routePoints);
        } else {
            checkRoute(routePoints.subList(0, 150));
            checkRoute(routePoints.subList(routePoints.size() - 150, routePoints.size()));
        }
    }

    private void checkButtons() {
        checkRectOverlap(buildZoomRect());
        checkRectOverlap(buildReportRect());
    }

    private void checkRectOverlap(Rect btnRect) {
        // Both stored button rectangles must be set. A built rectangle marks a button's flag when
        // it intersects that button's rectangle.
        if (reportBtnRect == null || zoomBtnRect == null) {
            return;
        }
        if (btnRect == null) {
            return;
        }
        if (reportBtnRect.intersect(btnRect)) {
            ToastLog.log(LOG_TAG, "report btn in rect ");
            reportBtnHit = true;
        }
        if (zoomBtnRect.intersect(btnRect)) {
            ToastLog.log(LOG_TAG, "zoom btn in rect ");
            zoomBtnHit = true;
        }
    }

    private void checkRoute(List<LatLng> points) {
        for (LatLng point : points) {
            // The flag test comes first, so projection work for a button stops once it is hit.
            if (!reportBtnHit && isInRect(reportBtnRect, point)) {
                ToastLog.log(LOG_TAG, "report btn in route ");
                reportBtnHit = true;
            }
            if (!zoomBtnHit && isInRect(zoomBtnRect, point)) {
                ToastLog.log(LOG_TAG, "zoom btn in route ");
                zoomBtnHit = true;
            }
        }
    }

    private boolean isInRect(Rect rect, LatLng latLng) {
        if (rect == null || latLng == null) {
            return false;
        }
        final PointF point = toScreenPoint(latLng);
        // Screen coordinates are truncated to whole pixels before the containment test.
        return point != null && rect.contains((int) point.x, (int) point.y);
    }

    private PointF toScreenPoint(LatLng latLng) {
        if (map == null || latLng == null) {
            return null;
        }
        Point point = map.toScreenLocation(latLng);
        return new PointF(point.x, point.y);
    }

    private Rect buildZoomRect() {
        if (zoomBtnLatLng == null) {
            return null;
        }
        PointF screenPoint = toScreenPoint(zoomBtnLatLng);
        if (screenPoint == null) {
            return null;
        }
        // Spans 13 dp on either side of the projected point and 40 dp above it, with the bottom
        // edge on the point itself.
        Rect r = new Rect(
                (int) (screenPoint.x - DisplayUtils.dp(context, 13)),
                (int) (screenPoint.y - DisplayUtils.dp(context, 40)),
                (int) (screenPoint.x + DisplayUtils.dp(context, 13)),
                (int) (screenPoint.y)
        );
        return r;
    }

    private Rect buildReportRect() {
        if (reportBtnLatLng == null) {
            return null;
        }
        PointF screenPoint = toScreenPoint(reportBtnLatLng);
        if (screenPoint == null) {
            return null;
        }
        // A square centred on the projected point, reaching 37 dp on every side, so 74 dp across.
        Rect r = new Rect(
                (int) (screenPoint.x - DisplayUtils.dp(context, 37)),
                (int) (screenPoint.y - DisplayUtils.dp(context, 37)),
                (int) (screenPoint.x + DisplayUtils.dp(context, 37)),
                (int) (screenPoint.y + DisplayUtils.dp(context, 37))
        );
        return r;
    }
}
