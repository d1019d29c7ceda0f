/*
 * Keeps the cluster markers on the map in step with a list of points, and tracks one of them as
 * selected. show() starts Glide loads for the normal and selected icons from the first point's
 * URLs, then rebuilds the marker list 300 ms later. The rebuild reuses existing markers at
 * matching positions and creates the rest. Markers created before the normal icon arrives are
 * redrawn by normalTarget when it loads, driven by pendingCreate and the stored markerPoints.
 * select() and deselect() replace a marker with a copy using the other icon, anchor and z-index.
 * destroy() nulls the list, after which the delayed rebuild does nothing.
 */
package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.xmaprouter.base.BaseMapController;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚合点Marker创建和管理
 *
 */
public class AroundMarkerManager extends BaseMapController {

    private static final String TAG = "XAroundMarker";
    /**
     * The selected wrapper is also kept in markers; markers are matched to it by map position.
     */
    private AroundMarker selectedMarker = null;
    /**
     * Null only after destroy(); the delayed rebuild and normalTarget check for null before
     * touching it.
     */
    private List<AroundMarker> markers = new ArrayList<>();
    private OnSelectListener listener;
    /**
     * Both are null until Glide delivers them and are cleared again on every show().
     */
    private Drawable normalIcon, selectedIcon;
    /**
     * The last non-empty list passed to show(); normalTarget uses it to recreate every marker once
     * the normal icon arrives.
     */
    private List<HeatInfoResult.MarkerPoints> markerPoints;
    // 普通图标加载完成后需要重新创建聚合点
    private boolean pendingCreate;


    public AroundMarkerManager(Context context, BaseMapController.XRouterMap xRouterMap) {
        super(context, xRouterMap);
    }

    /**
     * With a null or empty list, or no map, the current markers stay as they are, but the listener
     * is still replaced.
     */
    public void show(final List<HeatInfoResult.MarkerPoints> pointList, final OnSelectListener listener, Handler handler) {
        this.listener = listener;
        final List<AroundMarker> newMarkers = new ArrayList<>();
        if (pointList != null && pointList.size() > 0
                && this.xRouterMap != null && this.xRouterMap.getMap() != null) {

            resetIcons();
            markerPoints = pointList;
            resetIcons();
            // Only the first point's URLs are loaded, so every marker shares the same two icons.
            HeatInfoResult.MarkerPoints markerPoint = pointList.get(0);
            Glide.with(context).load(markerPoint.iconNormalUrl)
                    .into(normalTarget);
            Glide.with(context).load(markerPoint.iconSelectedUrl)
                    .into(selectedTarget);
            // The rebuild runs on the caller's handler after 300 ms and captures pointList and
            // newMarkers.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // markers is null here only if destroy() ran during the delay.
                    if (markers == null) {
                        return;
                    }
                    for (HeatInfoResult.MarkerPoints point : pointList) {
                        LatLng latLng = new LatLng(point.markerLat, point.markerLng);
                        AroundMarker marker;
                        // 当前选中的点直接添加到新的聚合点集合中
                        if (selectedMarker != null && latLng.equals(selectedMarker.marker.getPosition())) {
                            marker = selectedMarker;
                            newMarkers.add(marker);
                            // Taking reused markers out of markers keeps clearAroundMarkers below
                            // from removing them from the map.
                            markers.remove(marker);
                        } else {
                            // 重用老的聚合点
                            marker = findMarker(latLng);
                            if (marker != null) {
                                newMarkers.add(marker);
                                markers.remove(marker);
                            } else {
                                // 老的集合中没有，重新创建新的聚合点
                                pendingCreate = normalIcon == null;
                                marker = createMarker(point);
                                newMarkers.add(marker);
                            }
                        }
                    }

                    // 清空老的聚合点集合
                    clearAroundMarkers();
                    NavLog.info(TAG, "add all mNewAroundMarkers :" + newMarkers.size());
                    // 新的聚合点加入集合
                    markers.addAll(newMarkers);
                }
            }, 300);
        }
    }

    /**
     * Normal style: centred anchor (0.5, 0.5) and z-index 73, one below the selected style's 74.
     */
    private AroundMarker createMarker(HeatInfoResult.MarkerPoints point) {
        return createMarker(new LatLng(point.markerLat, point.markerLng), point.labelType, point.aroundId, normalIcon,
                0.5f, 0.5f, 73);
    }

    /**
     * 创建聚合点Marker
     */
    private AroundMarker createMarker(LatLng latLng, String labelType, String aroundId,
                                      Drawable icon, float anchorU, float anchorV, int zIndex) {
        // The listener captures this wrapper, so clicks report it rather than the raw Marker.
        AroundMarker aroundMarker = new AroundMarker();
        aroundMarker.setLabelType(labelType);
        aroundMarker.setAroundId(aroundId);
        AroundMarkerCreator built = new AroundMarkerCreator.Options()
                .context(context)
                .map(xRouterMap.getMap())
                .position(latLng)
                .zIndex(zIndex)
                .anchor(anchorU, anchorV)
                .icon(icon)
                .listener(new AroundMarkerCreator.OnMarkerClickListener() {
                    @Override
                    public void onMarkerClick(Marker marker) {
                        // A click is reported only when nothing is selected or the clicked
                        // position differs from the selected one, so tapping the selected marker
                        // again does nothing.
                        if (marker == null
                                || selectedMarker == null
                                || selectedMarker.marker == null
                                || !marker.getPosition().equals(selectedMarker.marker.getPosition())) {
                            if (listener != null) {
                                listener.onSelect(aroundMarker);
                            }
                        }
                    }
                }).build();
        // create() may return null, leaving the wrapper without a marker.
        aroundMarker.setMarker(built.create());
        return aroundMarker;
    }

    /**
     * Any previous selection is first turned back to normal. The wrapper's map marker is then
     * replaced by one at the same position with selectedIcon, bottom-centre anchor (0.5, 1) and
     * z-index 74, so the icon sits above the point.
     */
    public void select(AroundMarker aroundMarker) {
        if (selectedMarker != null) {
            deselect();
        }
        if (markers != null) {
            markers.remove(aroundMarker);
        }
        aroundMarker.marker.remove();
        // 使用选中的图标
        selectedMarker = createMarker(aroundMarker.marker.getPosition(), aroundMarker.labelType, aroundMarker.aroundId,
                selectedIcon, 0.5f, 1f, 74);
        // 重新添加
        markers.add(selectedMarker);
    }

    /**
     * Reverses select(): the selected marker is redrawn in normal style at its position, with its
     * label type and id kept, and the selection is dropped.
     */
    public void deselect() {
        if (selectedMarker != null) {
            selectedMarker.marker.remove();
            // 先移除
            if (markers != null) {
                markers.remove(selectedMarker);
            }
            // 使用普通的图标绘制
            AroundMarker regularMarker = createMarker(selectedMarker.marker.getPosition(), selectedMarker.labelType, selectedMarker.aroundId,
                    normalIcon, 0.5f, 0.5f, 73);
            // 添加新聚合点
            markers.add(regularMarker);
            selectedMarker = null;
        }
    }

    /**
     * Linear scan that returns the first wrapper at exactly latLng, or null for a null latLng or
     * an empty list.
     */
    private AroundMarker findMarker(LatLng latLng) {
        if (markers != null && markers.size() > 0) {
            if (latLng != null) {
                for (AroundMarker marker : markers) {
                    if (marker.marker != null && marker.marker.getPosition().equals(latLng)) {
                        return marker;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 清除所有AroundMarker(不包括selectedAroundMarker)
     */
    public void clearAroundMarkers() {
        NavLog.info(TAG, "clearAroundMarker ");
        if (markers != null && markers.size() > 0) {
            for (AroundMarker marker : markers) {
                if (marker != null && marker.marker != null
                        && !(selectedMarker != null && selectedMarker.marker != null
                        && marker.marker.getPosition().equals(selectedMarker.marker.getPosition()))) {
                    marker.marker.remove();
                }
            }
            markers.clear();
        }
    }

    /**
     * Draws a new selected-style marker at the selected position with the current selectedIcon,
     * makes it the selection and adds it to markers.
     */
    public void refreshSelectedMarker() {
        if (selectedMarker != null) {
            // 使用选中的图标
            AroundMarker curSelectMarker = createMarker(selectedMarker.marker.getPosition(), selectedMarker.labelType, selectedMarker.aroundId,
                    selectedIcon, 0.5f, 1f, 74);
            selectedMarker = null;
            selectedMarker = curSelectMarker;
            markers.add(selectedMarker);
        }
    }

    private final CustomTarget<Drawable> normalTarget = new CustomTarget<Drawable>() {
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onResourceReady(Drawable resource,
                                    Transition<? super Drawable> transition) {
            AroundMarkerManager.this.normalIcon = resource;
            // Recreation happens only if the last rebuild created a marker while the icon was
            // missing; afterwards the flag is cleared so later loads do not redraw.
            if (AroundMarkerManager.this.pendingCreate && markers != null) {
                clearAroundMarkers();
                for (HeatInfoResult.MarkerPoints markerPoint : markerPoints) {
                    AroundMarker marker = AroundMarkerManager.this.createMarker(markerPoint);
                    markers.add(marker);
                }
                pendingCreate = false;
            }
        }
    };

    /**
     * Only stores the icon; markers already drawn keep their look until select() or
     * refreshSelectedMarker() runs.
     */
    private final CustomTarget<Drawable> selectedTarget = new CustomTarget<Drawable>() {
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }

        @Override
        public void onResourceReady(Drawable resource,
                                    Transition<? super Drawable> transition) {
            AroundMarkerManager.this.selectedIcon = resource;
        }
    };

    private void resetIcons() {
        normalIcon = null;
        selectedIcon = null;
    }

    /**
     * A second call is a no-op because markers is already null; the listener is cleared only on
     * the first call.
     */
    public void destroy() {
        if (markers != null) {
            clearAroundMarkers();
            markers = null;
            listener = null;
        }
    }

    /**
     * Plain holder; labelType and aroundId are copied into each replacement marker, so they
     * survive select and deselect.
     */
    public static class AroundMarker {
        public Marker marker;
        public String labelType;
        public String aroundId;

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public void setAroundId(String aroundId) {
            this.aroundId = aroundId;
        }
    }


    /**
     * Receives the wrapper of a clicked marker that is not at the selected position.
     */
    public interface OnSelectListener {
        void onSelect(AroundMarker aroundMarker);
    }


}
