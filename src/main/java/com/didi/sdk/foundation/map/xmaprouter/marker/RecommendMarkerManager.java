/*
 * Keeps the recommendation pins on the map in step with the latest list of recommended points.
 * updateRecommendPoints reuses an existing marker whose position equals a point's coordinates,
 * builds new markers through RecommendMarker for the other points, removes markers that are no
 * longer listed and stores the result as the current list. The markers list is state shared by the
 * show, hide, clear and release methods; release sets it to null, and a later update creates a new
 * list. Each pin's callback reads the listener field at click time, so clicks reach the most
 * recently passed listener.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.xmaprouter.base.BaseMarkerManager;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;
import com.didi.sdk.foundation.map.xmaprouter.util.MarkerUtils;
import com.didi.sdk.foundation.map.xmaprouter.util.RecommendTracker;

import java.util.ArrayList;
import java.util.List;

public class RecommendMarkerManager extends BaseMarkerManager {

    private static final String TAG = "XRecommendMarker";

    /**
     * Used only to compute the builder scale for newly created markers.
     */
    private float zoom = 7.0f;
    private List<Marker> markers = new ArrayList<>();
    private RecommendMarker.OnRecommendClickListener recommendClickListener;

    public RecommendMarkerManager(Context context, BaseMarkerManager.ResourceProvider iResource) {
        super(context, iResource);
    }

    /**
     * 设置zoom
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * 更新推荐点的mark，已存在的位置复用原有mark
     */
    public void updateRecommendPoints(List<HeatInfoResult.RecommendPoint> list, RecommendMarker.OnRecommendClickListener clickListener) {
        // Stored before the empty check, so even a null or empty list replaces the listener, and
        // reused markers pick it up too.
        recommendClickListener = clickListener;

        List<Marker> newMarkers = new ArrayList<>();
        // With a null or empty list nothing else happens, and the existing markers stay on the
        // map.
        if (list != null && list.size() > 0 && resourceProvider != null && resourceProvider.getContext() != null) {
            StringBuilder strBuilder = new StringBuilder();
            for (HeatInfoResult.RecommendPoint recommendPoint : list) {
                strBuilder.append(recommendPoint.name);
                // A matched marker leaves markers so the later clear does not remove it; e.g. with
                // old pins A and B and new points at A's position and at a new place C, A is
                // reused, C is built, and B is removed by clearRecommendMarkers.
                Marker marker = findMarker(recommendPoint.geoPoint);
                if (marker != null) {
                    newMarkers.add(marker);
                    markers.remove(marker);
                    continue;
                }
                // Points without a geoPoint get a null position and never match in findMarker, so
                // each such point gets a new marker.
                RecommendMarker.Builder mapMarker = (new RecommendMarker.Builder())
                        .setName(recommendPoint.name)
                        .setMap(map)
                        .setContext(resourceProvider.getContext())
                        .setDispatchId(recommendPoint.dispatchId)
                        .setScale(MarkerUtils.getScale(zoom))
                        .setPosition(recommendPoint.geoPoint == null ? null :
                                new LatLng(recommendPoint.geoPoint.latitude, recommendPoint.geoPoint.longitude))
                        .setCallback(new RecommendMarker.ItemClickCallback() {
                            @Override
                            public void onClick(Marker marker, String name, String dispatchId) {
                                if (recommendClickListener != null) {
                                    recommendClickListener.onRecommendClick(marker.getPosition(), dispatchId);
                                }
                                RecommendTracker.trackClick(name);
                            }
                        });
                // The first build() creates the RecommendMarker and the second adds it to the map;
                // a null result is dropped.
                Marker newMarker = mapMarker.build().build();
                if (newMarker != null) {
                    newMarkers.add(newMarker);
                }
            }

            // The names are joined with no separator, and reused pins are included.
            RecommendTracker.trackShow(strBuilder.toString());
            clearRecommendMarkers();

            NavLog.log(TAG, "add all mNewRecommendMarkers :" + newMarkers.size());
            // markers is null after release(), so it is recreated here to let updates work again.
            if (markers == null) {
                markers = new ArrayList<>();
            }
            markers.addAll(newMarkers);
        }

    }


    /**
     * Exact LatLng equality with the first match returned; if two new points share a position, the
     * second gets a new marker because the first match was already taken out of markers.
     */
    private Marker findMarker(HeatInfoResult.GeoPoint geoPoint) {
        if (markers != null && markers.size() > 0 && geoPoint != null) {
            for (Marker marker : markers) {
                if (marker.getPosition().equals(new LatLng(geoPoint.latitude, geoPoint.longitude))) {
                    return marker;
                }
            }
        }
        return null;
    }

    /**
     * 清理mark
     */
    public void clearRecommendMarkers() {
        NavLog.log(TAG, "clearRecommendMarker ");
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                if (marker != null) {
                    marker.remove();
                }
            }
            markers.clear();
        }
    }

    private void removeMarker(Marker marker) {
        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * 清除资源
     */
    public void release() {
        if (markers != null) {
            clearRecommendMarkers();
            markers = null;
            recommendClickListener = null;
        }
    }

    /**
     * 隐藏mark
     */
    public void hideRecommendMarker() {
        if (markers != null && markers.size() > 0) {
            NavLog.log(TAG, "hideRecommendMarker size " + markers.size());
            // Only the first marker's visibility is checked, and it stands for the whole set.
            if (markers.get(0) != null && !markers.get(0).isVisible()) {
                return;
            }
            for (Marker marker : markers) {
                marker.setVisible(false);
            }
        }
    }

    /**
     * 显示mark
     */
    public void showRecommendMarker() {
        if (markers != null && markers.size() > 0) {
            // As in hide, the first marker's state decides whether anything is done.
            if (markers.get(0) != null && markers.get(0).isVisible()) {
                return;
            }
            NavLog.log(TAG, "showRecommendMarker size " + markers.size());
            for (Marker recommendMarker : markers) {
                if (recommendMarker != null) {
                    recommendMarker.setVisible(true);
                }
            }
        }
    }


}
