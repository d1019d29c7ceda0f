/*
 * Draws each fence on the map as a polygon plus an optional clickable marker, and keeps what is
 * drawn in fenceItems so later updates can reuse, redraw or erase it. showFenceMarkers rebuilds
 * the whole set and reuses items whose geometry and style are unchanged. addFence swaps one
 * already-drawn fence for new data with the same id. Both post their work to the main looper.
 * Selection is shared state: selectedFenceId decides whether a fence is drawn with selected colors
 * and its info view, and selectedItem lets resetSelection restore normal styling. findFenceItem
 * hit-tests a coordinate against the stored polygons, and zoomAround fits the camera to a centre
 * and the marker positions.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.didi.common.map.util.CollectionUtils;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.xmaprouter.base.BaseMapController;
import com.didi.sdk.foundation.map.xmaprouter.data.FenceData;
import com.didi.sdk.foundation.map.xmaprouter.util.FenceMapUtil;
import com.peltelin.driver.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FenceMarkerController extends BaseMapController {
    private static final String TAG = "CommonFenceMarker";
    /**
     * Set on every showFenceMarkers call. Marker clicks created by addFence read this field at
     * click time, so they go to the listener from the most recent showFenceMarkers call.
     */
    private OnFenceMarkerListener listener;
    /**
     * Compared with each fence id while drawing to pick the selected style. Set by setSelectedItem
     * and set to "" by resetSelection; an empty value means nothing is drawn as selected.
     */
    private String selectedFenceId;
    /**
     * Item currently drawn with selected styling, recorded when a drawn fence matches
     * selectedFenceId or passed to setSelectedItem; resetSelection uses it to restore normal
     * styling.
     */
    private FenceItem selectedItem = null;

    /**
     * addFence and showFenceMarkers post to this handler, so their changes to fenceItems and the
     * map run on the main thread in the order they were posted. The other public methods touch
     * fenceItems on the caller's thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One entry per drawn fence, in the order of the last showFenceMarkers list; items replaced by
     * addFence are appended at the end.
     */
    private final List<FenceItem> fenceItems = new ArrayList<>();

    public FenceMarkerController(Context context, BaseMapController.MapResource resource) {
        super(context, resource);
    }

    /*
     * 在已添加的围栏列表（fenceItems）中查找与该围栏fenceId相同的项
     * */
    private FenceItem findItem(FenceData fence) {
        if (fenceItems.size() > 0) {
            FenceItem item = null;
            for (FenceItem fenceMapItem : fenceItems) {
                // TextUtils.equals treats two null ids as equal, so a fence without an id matches
                // the first stored item without an id. The loop returns the first match only.
                if (TextUtils.equals(fenceMapItem.getFenceId(), fence.fenceInfo.fenceId)) {
                    item = fenceMapItem;
                    break;
                }
            }
            return item;
        }

        return null;
    }

    /*
     * 判断新围栏(nowFence)和已添加的围栏(lastItem)相比，是否发生内容变化
     */
    private boolean isChanged(FenceItem lastItem, FenceData nowFence) {
        // Returns false when either side or fenceInfo is null. Marker position, level and views
        // are not compared, so a fence whose only change is its marker position keeps its old
        // marker. For example, the same geoData with strokeWidth 2 against 3 returns true, and
        // showFenceMarkers redraws that fence.
        return lastItem != null && nowFence != null && nowFence.fenceInfo != null
                && (!TextUtils.equals(lastItem.geoData, nowFence.fenceInfo.geoData)
                || !sameStyle(lastItem.fenceStyle, nowFence.fenceStyle));
    }

    /**
     * Two null styles count as the same, and one null style counts as different. Colors are
     * compared as strings, so "#FF0000" and "#ff0000" count as a change even though they parse to
     * the same color.
     */
    private static boolean sameStyle(FenceData.FenceStyle a, FenceData.FenceStyle b) {
        if (a == null || b == null) {
            return a == b;
        }
        return TextUtils.equals(a.fillColor, b.fillColor) && TextUtils.equals(a.strokeColor, b.strokeColor)
                && TextUtils.equals(a.selectedFillColor, b.selectedFillColor)
                && TextUtils.equals(a.selectedStrokeColor, b.selectedStrokeColor)
                && a.strokeWidth == b.strokeWidth && a.selectedStrokeWidth == b.selectedStrokeWidth;
    }


    public boolean hasFences() {
        return fenceItems.size() > 0;
    }

    /**
     * Looks only at fenceItems.get(0). Returns false when there are no fences or the first item
     * has no marker, even if later markers are visible.
     */
    public boolean isFirstMarkerVisible() {
        if (hasFences()) {
            FenceItem firstItem = fenceItems.get(0);
            if (firstItem.getMarker() != null) {
                return firstItem.getMarker().isVisible();
            }
        }
        return false;
    }

    @Override
    public boolean zoomAround(LatLng coord, DidiMap map) {
        // Always returns true; a null coord returns before anything is zoomed. With no fences the
        // list holds only coord.
        List<LatLng> fitPoints = new ArrayList<>();
        if (coord != null) {
            fitPoints.add(coord);
        } else {
            return true;
        }
        // 加入每个围栏点及其关于中心点的对称点
        for (FenceItem item : fenceItems) {
            // Only marker positions are fitted, not polygon vertices, and items without a position
            // add nothing. Each position is paired with the point FenceMapUtil.getSymmetricPoint
            // derives from it around coord, so coord stays near the middle of the fitted area.
            LatLng pointFirst = item.getPosition();
            if (pointFirst != null) {
                fitPoints.add(pointFirst);
                LatLng pointSecond = FenceMapUtil.getSymmetricPoint(pointFirst, coord);
                fitPoints.add(pointSecond);
            }
        }
        zoomToPoints(fitPoints, map);
        return true;
    }

    public void addFence(final FenceData fence) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Returns when nothing is drawn yet, so this method can only replace an existing
                // fence with a matching id; it never adds the first one.
                if (fence == null || CollectionUtils.isEmpty(fenceItems)) {
                    return;
                }
                Iterator<FenceItem> itemIterator = fenceItems.iterator();
                // Filled only when an id matches. Otherwise its fenceId stays null and the check
                // after the loop adds nothing.
                FenceItem tmpFenceItem = new FenceItem();
                while (itemIterator.hasNext()) {
                    FenceItem lastItem = itemIterator.next();
                    FenceData.FenceInfo fenceInfo = fence.fenceInfo;

                    FenceData.MarkerInfo pos = fence.markerInfo;

                    if (lastItem.matched) {
                        continue;
                    }

                    // 如果新加围栏不为空
                    if (fenceInfo != null) {
                        // 遍历lastItem，找到匹配的fenceItem
                        if (!TextUtil.isEmpty(lastItem.fenceId)) {
                            // 遍历，找到新加 围栏在lastItem列表中找到对应的lastItem
                            if (lastItem.fenceId.equals(fenceInfo.fenceId)) {
                                tmpFenceItem.fenceId = fenceInfo.fenceId;
                                tmpFenceItem.taskUid = fenceInfo.taskUid;
                                tmpFenceItem.extendInfo = fenceInfo.extendInfo;
                                tmpFenceItem.index = fenceInfo.index;
                                tmpFenceItem.geoData = fenceInfo.geoData;
                                if (pos != null) {
                                    tmpFenceItem.position = pos.position;
                                    // Here level comes from markerInfo, whereas showFenceMarkers
                                    // stores fenceInfo.level in the item.
                                    tmpFenceItem.level = pos.level;
                                }
                                tmpFenceItem.anchorView = fence.anchorView;
                                tmpFenceItem.infoView = fence.infoView;
                                tmpFenceItem.fenceStyle = fence.fenceStyle;
                                // The fence is drawn as selected only when selectedFenceId is
                                // non-empty and equals this fence's id.
                                boolean selected = false;
                                if (!TextUtils.isEmpty(selectedFenceId)) {
                                    selected = TextUtils.equals(selectedFenceId, fenceInfo.fenceId);
                                }
                                // add marker
                                if (tmpFenceItem.position != null && mapHolder != null
                                        && mapHolder.getMap() != null) {
                                    // Final alias so the click callback can hand this item to the
                                    // listener.
                                    final FenceItem newItem = tmpFenceItem;
                                    FenceMarkerStyle markerStyle = new FenceMarkerStyle.Builder()
                                            .context(context)
                                            .map(mapHolder.getMap())
                                            .clickable(true)
                                            .level(tmpFenceItem.level)
                                            .position(tmpFenceItem.position)
                                            .clickListener(new DidiMap.OnMarkerClickListener() {
                                                @Override
                                                public boolean onMarkerClick(Marker clickedMarker) {
                                                    if (listener != null) {
                                                        listener.onFenceMarker(newItem);
                                                    }
                                                    return false;
                                                }
                                            }).build();
                                    tmpFenceItem.setMarkerStyle(markerStyle);
                                    Marker marker = null;
                                    if (selected) {
                                        // A selected fence shows its infoView and becomes
                                        // selectedItem; other fences show their anchorView.
                                        marker = markerStyle.showSelected(fence.infoView);
                                        selectedItem = tmpFenceItem;
                                    } else {
                                        marker = markerStyle.showNormal(fence.anchorView);
                                    }
                                    if (marker == null) {
                                        NavLog.e(TAG, "showFenceMarkers marker is null");
                                    }
                                    tmpFenceItem.setMarker(marker);
                                }
                                // The polygon is drawn only when geoData parses to at least one
                                // point and a style is present; its z-index is fenceInfo.level.
                                List<LatLng> points = FenceMapUtil.parsePoints(fenceInfo.geoData);
                                if (!CollectionUtils.isEmpty(points)) {
                                    if (fence.fenceStyle != null) {
                                        FenceData.FenceStyle fenceStyle = fence.fenceStyle;
                                        Polygon polygon = addPolygon(points, fenceStyle, fenceInfo.level, selected);
                                        NavLog.i(TAG, "addFence fenceId= " + fenceInfo.fenceId);
                                        tmpFenceItem.polygon = polygon;
                                    }
                                }
                                // Erases the old item's marker and polygon, then drops it through
                                // the iterator so the list can be changed during iteration. The
                                // break stops at the first matching item.
                                lastItem.remove();
                                itemIterator.remove();
                                break;
                            }
                        }
                    }
                }
                // The replacement goes at the end of the list, so the fence's position in
                // fenceItems changes.
                if (!TextUtil.isEmpty(tmpFenceItem.fenceId)) {
                    fenceItems.add(tmpFenceItem);
                }
            }
        });
    }

    public void showFenceMarkers(final List<FenceData> fences, final OnFenceMarkerListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is stored before the empty check, so it changes even when no fences
                // are given.
                FenceMarkerController.this.listener = listener;
                // A null or empty list returns early and leaves the fences already on the map in
                // place.
                if (CollectionUtils.isEmpty(fences)) {
                    return;
                }
                // Collects the reused and new items; it becomes the whole of fenceItems at the
                // end.
                List<FenceItem> nowItems = new ArrayList<>();
                for (FenceData fence : fences) {
                    // Entries without fenceInfo or style are skipped. An old item with such an id
                    // stays in fenceItems and is erased by removeAllFences below.
                    if (fence != null && fence.fenceInfo != null && fence.fenceStyle != null) {
                        FenceData.FenceInfo fenceInfo = fence.fenceInfo;
                        FenceData.MarkerInfo pos = fence.markerInfo;
                        FenceData.FenceStyle fenceStyle = fence.fenceStyle;
                        LatLng position = null;
                        int level = 0;
                        List<LatLng> points = FenceMapUtil.parsePoints(fenceInfo.geoData);
                        if (pos != null) {
                            position = pos.position;
                            level = pos.level;
                        }
                        NavLog.i(TAG, "showFenceMarkers fence_id=" + fenceInfo.fenceId + " task_uid="
                                + fenceInfo.taskUid + " extendInfo=" + fenceInfo.extendInfo);
                        // An unchanged item keeps its marker and polygon exactly as drawn,
                        // including a selected or normal look from earlier, even if
                        // selectedFenceId has changed since. Taking it out of fenceItems keeps
                        // removeAllFences from erasing it. A changed item is erased now and
                        // redrawn below.
                        FenceItem lastItem = findItem(fence);
                        if (lastItem != null) {
                            boolean changed = isChanged(lastItem, fence);
                            if (changed) {
                                NavLog.i(TAG, "content changed remove fence and marker ");
                                lastItem.remove();
                                fenceItems.remove(lastItem);
                            } else {
                                NavLog.i(TAG, "no content changed");
                                nowItems.add(lastItem);
                                fenceItems.remove(lastItem);
                                continue;
                            }
                        }

                        FenceItem item = new FenceItem();
                        item.fenceId = fenceInfo.fenceId;
                        item.taskUid = fenceInfo.taskUid;
                        item.extendInfo = fenceInfo.extendInfo;
                        item.index = fenceInfo.index;
                        item.geoData = fenceInfo.geoData;
                        // The item stores the fence level, while the marker below uses the level
                        // from markerInfo.
                        item.level = fenceInfo.level;
                        item.anchorView = fence.anchorView;
                        item.infoView = fence.infoView;
                        if (position != null) {
                            item.position = position;
                        }
                        item.fenceStyle = fenceStyle;
                        boolean selected = false;
                        if (!TextUtils.isEmpty(selectedFenceId)) {
                            selected = TextUtils.equals(selectedFenceId, fenceInfo.fenceId);
                        }
                        // add marker
                        if (position != null && mapHolder != null && mapHolder.getMap() != null) {
                            final FenceItem newItem = item;
                            FenceMarkerStyle markerStyle = new FenceMarkerStyle.Builder()
                                    .context(context)
                                    .map(mapHolder.getMap())
                                    .clickable(true)
                                    .level(level)
                                    .position(position)
                                    .clickListener(new DidiMap.OnMarkerClickListener() {
                                        @Override
                                        public boolean onMarkerClick(Marker clickedMarker) {
                                            // This listener is the method parameter captured at
                                            // call time, not the field.
                                            if (listener != null) {
                                                listener.onFenceMarker(newItem);
                                            }
                                            return false;
                                        }
                                    }).build();
                            item.setMarkerStyle(markerStyle);
                            Marker marker = null;
                            if (selected) {
                                marker = markerStyle.showSelected(fence.infoView);
                                selectedItem = item;
                            } else {
                                marker = markerStyle.showNormal(fence.anchorView);
                            }
                            if (marker == null) {
                                NavLog.e(TAG, "showFenceMarkers marker is null");
                            }
                            item.setMarker(marker);
                        }

                        if (!CollectionUtils.isEmpty(points)) {
                            Polygon polygon = addPolygon(points, fenceStyle, fenceInfo.level, selected);
                            NavLog.i(TAG, "addFence fenceId= " + fenceInfo.fenceId);
                            item.polygon = polygon;
                            if (selected && polygon != null) {
                                polygon.setFillColor(Color
                                        .parseColor(fenceStyle.selectedFillColor));
                                polygon.setStrokeColor(Color
                                        .parseColor(fenceStyle.selectedStrokeColor));
                                polygon.setStrokeWidth((float) fenceStyle.selectedStrokeWidth);
                            }
                        }

                        nowItems.add(item);
                    }
                }
                // Erases only what is still in fenceItems: fences missing from this list and
                // skipped entries. If an id appears twice in the input, the second copy cannot
                // find the first, which is already in nowItems, so both are drawn.
                FenceMarkerController.this.removeAllFences();
                // The stored set now follows the input order.
                fenceItems.addAll(nowItems);
            }
        });
    }

    /**
     * Runs on the caller's thread, not through mainHandler. Polygon colors and width go back to
     * the normal style, and the marker is rebuilt with anchorView; setMarker erases the selected
     * marker first. selectedFenceId is cleared even when no item was selected, so later draws
     * select nothing.
     */
    public void resetSelection() {
        /*
         * 重置之前选中的item
         * */
        FenceItem selectedItemTmp = this.selectedItem;
        if (selectedItemTmp != null) {
            if (selectedItemTmp.getPolygon() != null && selectedItem.fenceStyle != null) {
                selectedItem.getPolygon().setFillColor(
                        Color.parseColor(selectedItem.fenceStyle.fillColor));
                selectedItem.getPolygon().setStrokeColor(
                        Color.parseColor(selectedItem.fenceStyle.strokeColor));
                selectedItem.getPolygon().setStrokeWidth(
                        (float) selectedItem.fenceStyle.strokeWidth);
            }
            if (selectedItemTmp.getMarkerStyle() != null) {
                selectedItemTmp.setMarker(selectedItemTmp.getMarkerStyle()
                        .showNormal(selectedItem.anchorView));
            }
            selectedItem = null;
        }
        selectedFenceId = "";
    }

    public void removeAllFences() {
        // Each item's marker and polygon are erased before the list is cleared.
        if (fenceItems.size() > 0) {
            synchronized (fenceItems) {
                for (FenceItem item : fenceItems) {
                    if (item != null) {
                        NavLog.i(TAG, "remove fence and marker, fenceId= " + item.fenceId);
                        item.remove();
                        // Drops the selectedItem reference but keeps selectedFenceId, so a later
                        // draw of the same id is shown as selected again.
                        if (selectedItem != null && selectedItem == item) {
                            clearSelectedItem();
                        }
                    }
                }
            }
            fenceItems.clear();
        }
    }

    /**
     * Returns the first item, in list order, whose polygon contains the point, so the earlier of
     * two overlapping fences wins. Items without a polygon are never hit, and a null point or
     * empty list gives null.
     */
    public FenceItem findFenceItem(LatLng latlng) {
        if (latlng != null && fenceItems.size() > 0) {
            for (FenceItem item : fenceItems) {
                if (item != null) {
                    Polygon polygon = item.getPolygon();
                    if (polygon != null && FenceMapUtil.isPointInPolygon(latlng.latitude,
                            latlng.longitude, polygon.getPoints(), true)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ignores null. It only records the selection and does not restyle the map; the id affects the
     * next draw. A previously selected item keeps its look on the map, and resetSelection will
     * then restore only this new item.
     */
    public void setSelectedItem(FenceItem selectedItem) {
        if (selectedItem != null) {
            this.selectedItem = selectedItem;
            selectedFenceId = selectedItem.fenceId;
        }
    }

    /**
     * Drops only the reference; selectedFenceId and the map styling stay as they are.
     */
    public void clearSelectedItem() {
        selectedItem = null;
    }

    /**
     * Returns null when context, map or style is missing. Colors are parsed with Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot recognise. The selected flag
     * picks between the selected and normal fill, stroke color and width.
     */
    public Polygon addPolygon(List<LatLng> points,
                              FenceData.FenceStyle fenceStyle, int zIndex, boolean selected) {
        if (context != null && mapHolder != null && mapHolder.getMap() != null
                && fenceStyle != null) {
            PolygonOptions polygonOption = new PolygonOptions().addAll(points)
                    .zIndex((float) zIndex)
                    .fillColor(Color.parseColor(selected ? fenceStyle.selectedFillColor
                            : fenceStyle.fillColor))
                    .strokeWidth((float) (selected ? fenceStyle.selectedStrokeWidth
                            : fenceStyle.strokeWidth))
                    .strokeColor(Color.parseColor(selected ? fenceStyle.selectedStrokeColor
                            : fenceStyle.strokeColor));
            return mapHolder.getMap().addPolygon(polygonOption);
        }
        return null;
    }

    /**
     * Holds a fence's data copied from FenceData together with the marker and polygon drawn for
     * it. The enclosing controller sets the private fields directly.
     */
    public static class FenceItem {
        private String fenceId;
        private Marker marker;
        private String taskUid;
        private String extendInfo;
        private int index;
        private String geoData;
        private int level;
        private FenceData.FenceStyle fenceStyle;
        private boolean matched;
        private View anchorView;
        private View infoView;
        private LatLng position;

        public FenceMarkerStyle getMarkerStyle() {
            return markerStyle;
        }

        public void setMarkerStyle(FenceMarkerStyle markerStyle) {
            this.markerStyle = markerStyle;
        }

        private FenceMarkerStyle markerStyle;

        public View getAnchorView() {
            return anchorView;
        }

        public View getInfoView() {
            return infoView;
        }

        public FenceData.FenceStyle getFenceStyle() {
            return fenceStyle;
        }

        public LatLng getPosition() {
            return position;
        }

        public String getTaskUid() {
            return taskUid;
        }

        public String getExtendInfo() {
            return extendInfo;
        }

        public Marker getMarker() {
            return marker;
        }

        public int getIndex() {
            return index;
        }

        public String getGeoData() {
            return geoData;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Erases the marker and polygon from the map. The fields keep their references afterwards.
         */
        public void remove() {
            if (marker != null) {
                NavLog.i(TAG, "inner remove  marker fenceId= " + fenceId);
                marker.remove();
            }
            if (polygon != null) {
                NavLog.i(TAG, "inner remove polygon fenceId= " + fenceId);
                polygon.remove();
            }
        }

        /**
         * Erases the marker already held before storing the new one, so replacing a marker never
         * leaves the old one on the map; passing null only clears it.
         */
        public void setMarker(Marker marker) {

            if (this.marker != null) {
                this.marker.remove();
                this.marker = null;
            }
            this.marker = marker;

        }

        public Polygon getPolygon() {
            return polygon;
        }

        private Polygon polygon;

        public String getFenceId() {
            return fenceId;
        }


    }

    /**
     * Called with the item behind a clicked fence marker.
     */
    public interface OnFenceMarkerListener {
        void onFenceMarker(FenceItem item);

    }
}
