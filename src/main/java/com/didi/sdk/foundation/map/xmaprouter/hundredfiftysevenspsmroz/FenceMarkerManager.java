package com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenspsmroz;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.PolygonOptions;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;
import com.didi.sdk.foundation.map.xmaprouter.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages fence markers and their associated polygons on the map.
 * <p>
 * This class is responsible for the visual representation of fences,
 * including their polygons (for areas) and markers (for center points).
 * It handles adding, removing, and interacting with the fence overlays.
 * </p>
 */
public class FenceMarkerManager extends com.didi.sdk.foundation.map.xmaprouter.base.BaseMapController {

    private static final String TAG = "XFenceMarker";

    // Level converted and applied to fence markers and polygons
    private float overlayLevel = 7;

    // Callback for handling marker click events
    public interface MarkerCallback {
        void onFenceMarkerClicked(FenceMarker fenceMarker);
    }

    // List of active fence markers
    private final List<FenceMarker> fenceMarkers = new ArrayList<>();

    // Currently selected marker
    private FenceMarker selectedMarker = null;
    private String selectedFenceId;

    /**
     * Constructor for FenceMarkerManager
     * 
     * @param context Context
     * @param param Parameters for the base class
     */
    public FenceMarkerManager(Context context,
            com.didi.sdk.foundation.map.xmaprouter.base.BaseMapController.MapResource param) {
        super(context, param);
    }

    /**
     * Sets the level applied to fence markers and polygons
     * 
     * @param overlayLevel Level to apply
     */
    public void setOverlayLevel(float overlayLevel) {
        // Existing markers and polygons keep their z-index until they are rebuilt by addFences.
        this.overlayLevel = overlayLevel;
    }

    /**
     * Shows all fences and their markers on the map
     */
    public void showFences( ) {
        // Only toggles visibility; nothing is created or removed.
        if (hasFences()) {
            for (FenceMarker fenceMarker : fenceMarkers){
                if (fenceMarker != null && fenceMarker.getPolygon() != null){
                    fenceMarker.getPolygon().setVisible(true);
                }
                if (fenceMarker != null && fenceMarker.getMarker() != null){
                    fenceMarker.getMarker().setVisible(true);
                }
            }
        }
    }

    /**
     * Hides all fences and their markers from the map
     */
    public void hideFences( ) {
        if (hasFences()){
            for (FenceMarker fenceMarker : fenceMarkers){
                if (fenceMarker != null && fenceMarker.getPolygon() != null){
                    fenceMarker.getPolygon().setVisible(false);
                }
                if (fenceMarker != null && fenceMarker.getMarker() != null){
                    fenceMarker.getMarker().setVisible(false);
                }
            }
        }

    }

    /**
     * Finds an existing marker by fence ID
     * 
     * @param recommendFence The fence to find
     * @return Matching FenceMarker or null if not found
     */
    private FenceMarker findMarkerByFence(HeatInfoResult.RecommendFence recommendFence) {
        if (fenceMarkers != null && fenceMarkers.size()>0){
            for (FenceMarker fenceMarker : fenceMarkers) {
                // TextUtils.equals treats two null IDs as equal. If an ID repeats within one list,
                // only its first entry can reuse the existing wrapper, since a match is removed
                // from fenceMarkers.
                if (TextUtils.equals(fenceMarker.getFenceId(), recommendFence.fenceID)) {
                    return fenceMarker;
                }
            }
        }
        return null;
    }

    /**
     * Checks if the content of a fence has changed
     * 
     * @param fenceMarker Existing marker
     * @param recommendFence New fence data
     * @return true if content changed
     */
    private boolean isContentChanged(FenceMarker fenceMarker, HeatInfoResult.RecommendFence recommendFence) {
        // Only the description is compared; a changed center point, vertex list or taskUuid on the
        // same fence ID keeps the old overlays.
        if (fenceMarker != null && recommendFence != null && TextUtils.equals(fenceMarker.getFenceId(), recommendFence.fenceID)) {
            if (!TextUtils.equals(fenceMarker.getDescription(), recommendFence.description)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if any fences are currently displayed
     * @return true if fences exist
     */
    public boolean hasFences() {
        if (fenceMarkers != null && fenceMarkers.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks if the first marker is currently shown
     * @return true if first marker is visible
     */
    public boolean isFirstMarkerShown() {
        if (hasFences()) {
            boolean isShown = false;
            // The first marker follows the order of the last list passed to addFences.
            FenceMarker marker = fenceMarkers.get(0);
            if (marker.getMarker() != null) {
                isShown = marker.getMarker().isVisible();
            }
            return isShown;
        }
        return false;
    }

    /**
     * Collects the given position, each fence center and a point derived from
     * both, and hands them to the base class together with the map.
     * 
     * @param position Position to include
     * @param map Map instance
     * @return always true
     */
    @Override
    public boolean zoomAround(LatLng position, com.didi.map.outer.map.DidiMap map) {
        List<LatLng> points = new ArrayList<>();
        if (position != null) {
            points.add(position);
            for (FenceMarker fenceMarker : fenceMarkers) {
                LatLng markerPos = fenceMarker.getPosition();
                if (markerPos != null) {
                    points.add(markerPos);
                    // Each fence adds two points, so n fences with positions give 2n + 1 points,
                    // e.g. 3 fences give 7.
                    LatLng thirdPoint = MapUtils.reflect(markerPos, position);
                    points.add(thirdPoint);
                }
            }
            zoomToPoints(points, map);
        }

        // Returns true even when position is null and nothing is zoomed.
        return true;
    }

    /**
     * Adds or updates fences on the map
     * 
     * @param list List of fences to add
     * @param callback Callback for marker interactions
     */
    public void addFences(List<HeatInfoResult.RecommendFence> list, final MarkerCallback callback) {
        // A null or empty list leaves the current fences untouched; use removeAllFences to clear
        // them.
        if (list != null && list.size() > 0) {
            List<FenceMarker> newMarkers = new ArrayList<>();
            StringBuilder taskUuids = new StringBuilder();
            StringBuilder fenceStr = new StringBuilder();
            for (HeatInfoResult.RecommendFence fence : list) {
                if (fence == null) {
                    continue;
                }
                NavLog.i(TAG, "showFenceMarkers fenceid=" + fence.fenceID + " taskUuid=" + fence.taskUuid);
                // IDs and task UUIDs are joined with no separator, and a null value appends
                // "null". Tracking is sent once per call, after the loop.
                taskUuids.append(fence.taskUuid);

                fenceStr.append(fence.fenceID);
                FenceMarker fenceMarker = this.findMarkerByFence(fence);
                if (fenceMarker != null) {
                    if (isContentChanged(fenceMarker, fence)) {
                        NavLog.i(TAG, "content changed remove fence and marker ");
                        fenceMarker.remove();
                        fenceMarkers.remove(fenceMarker);
                    } else {
                        NavLog.i(TAG, "no content changed");
                        newMarkers.add(fenceMarker);
                        // The reused wrapper must leave fenceMarkers before removeAllFences runs
                        // below, or its marker and polygon would be taken off the map while
                        // newMarkers still holds it.
                        fenceMarkers.remove(fenceMarker);
                        continue;
                    }
                }
                final FenceMarker marker = new FenceMarker();

                marker.setFenceId(fence.fenceID);
                marker.setTaskUuid(fence.taskUuid);
                marker.setDescription(fence.description);
                if (fence.centerPoint != null) {
                    marker.setPosition(new LatLng(fence.centerPoint.latitude, fence.centerPoint.longitude));
                }
                // Selection is only evaluated for newly built wrappers; a reused one keeps
                // whatever marker and colors it already had.
                boolean isSelected = false;
                // Without a center point or a map the wrapper has no map marker, but it is still
                // kept if it reaches the end of the loop.
                if (fence.centerPoint != null && this.mapHolder != null && this.mapHolder.getMap() != null) {
                    com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker.Builder builder = new com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker.Builder();
                    com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker session = builder.context(this.context).map(this.mapHolder.getMap()).zIndex(MapUtils.zIndex(overlayLevel)).position(new LatLng(fence.centerPoint.latitude, fence.centerPoint.longitude)).text(fence.description).listener(new com.didi.map.outer.map.DidiMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker clickedMarker) {

                            if (callback != null) {
                                // The callback receives the wrapper, not the clicked map Marker.
                                callback.onFenceMarkerClicked(marker);
                            }
                            return false;
                        }
                    }).build();
                    marker.setMarkerSession(session);
                    Marker mapMarker;
                    // An empty or null selectedFenceId means nothing is selected; clearSelection
                    // stores "" for this.
                    if (!TextUtils.isEmpty(selectedFenceId)) {
                        isSelected = TextUtils.equals(selectedFenceId, fence.fenceID);
                    }
                    if (isSelected) {
                        mapMarker = session.selectedMarker();
                        this.selectedMarker = marker;
                    } else {
                        mapMarker = session.unselectedMarker();
                    }
                    if (mapMarker == null) {
                        NavLog.e(TAG, "showFenceMarkers marker is null");
                        // With no map marker the fence is dropped from this round entirely: no
                        // polygon is created and it is not added to newMarkers.
                        continue;
                    }

                    marker.setMarker(mapMarker);
                }
                if (fence.fenceVertexList != null && fence.fenceVertexList.size() > 0) {
                    Polygon polygon = createFencePolygon(fence.fenceVertexList);
                    NavLog.i(TAG, "addFence fenceId= " + fence.fenceID);
                    marker.setPolygon(polygon);
                    if (isSelected && polygon != null) {
                        // Selected colors are applied only to fences with a polygon;
                        // clearSelection reverts them.
                        polygon.setFillColor(context.getResources().getColor(R.color.xmap_fence_bg_selected_color));
                        polygon.setStrokeColor(context.getResources().getColor(R.color.xmap_fence_selected_color));
                    }
                }
                newMarkers.add(marker);
            }
            com.didi.sdk.foundation.map.xmaprouter.util.MapTracker.redPacketSwitch(taskUuids.toString(), fenceStr.toString());
            // Runs after the loop, so only fences absent from the new list (or whose content
            // changed) lose their overlays; then the list is replaced in input order.
            removeAllFences();
            fenceMarkers.addAll(newMarkers);

        }
    }

    /**
     * Clears any current fence selection
     */
    public void clearSelection() {
        if (this.selectedMarker != null) {
            if (this.selectedMarker.getPolygon() != null) {
                // Restores the colors that createFencePolygon applies by default.
                this.selectedMarker.getPolygon().setFillColor(context.getResources().getColor(R.color.xmap_fence_bg_unselected_color));
                this.selectedMarker.getPolygon().setStrokeColor(context.getResources().getColor(R.color.xmap_fence_unselected_color));
            }
            // setMarker takes the selected marker off the map before storing the unselected one.
            this.selectedMarker.setMarker(selectedMarker.getMarkerSession().unselectedMarker());
            this.selectedMarker = null;
        }
        // Stored as "" rather than null; both count as no selection in addFences.
        this.selectedFenceId = "";
    }

    /**
     * Removes all fences and their markers from the map
     */
    public void removeAllFences( ) {
        if (fenceMarkers != null && fenceMarkers.size() > 0) {
            synchronized (fenceMarkers) {
                for (FenceMarker fenceMarker : fenceMarkers){
                    if (fenceMarker != null) {
                        NavLog.i(TAG, "remove fenceand marker fenceId= " + fenceMarker.fenceId);
                        fenceMarker.remove();
                        // Only the object reference is cleared; selectedFenceId stays, so a later
                        // addFences with the same ID shows that fence selected again.
                        if (selectedMarker != null && selectedMarker == fenceMarker) {
                            clearSelectedMarker();
                        }
                    }
                }
            }
            fenceMarkers.clear();
        }
    }

    /**
     * Finds a fence marker at the specified position
     * 
     * @param position Position to check
     * @return FenceMarker at position or null if none
     */
    public FenceMarker findMarkerAt(LatLng position) {
        if (position != null && fenceMarkers != null && fenceMarkers.size() > 0) {
            for (FenceMarker fenceMarker : fenceMarkers) {
                if (fenceMarker != null) {
                    Polygon polygon = fenceMarker.getPolygon();
                    if (polygon != null) {
                        // When polygons overlap, the first one in list order wins.
                        if (MapUtils.isInside(position.latitude, position.longitude, polygon.getPoints(), true)) {
                            return fenceMarker;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the currently selected marker
     * 
     * @param marker Marker to select
     */
    public void setSelectedMarker(FenceMarker marker) {
        if (marker != null) {
            // Only records the selection; polygon colors and the marker icon are not changed here.
            this.selectedMarker = marker;
            this.selectedFenceId = marker.getFenceId();
        }
    }

    /**
     * Clears the currently selected marker
     */
    public void clearSelectedMarker( ) {
        // selectedFenceId is left as is.
        this.selectedMarker = null;
    }

    /**
     * Creates a polygon for fence display
     * 
     * @param points List of polygon vertices
     * @return Created polygon or null if the context or map is unavailable
     */
    public Polygon createFencePolygon(List<LatLng> points) {
        if (this.context != null && this.mapHolder != null && this.mapHolder.getMap() != null) {
            // The stroke is 1.5 dp converted to pixels for this device.
            PolygonOptions options = new PolygonOptions().addAll(points).zIndex(70.0f).fillColor(context.getResources().getColor(R.color.xmap_fence_bg_unselected_color)).strokeWidth((float) com.didi.nav.sdk.common.utils.MapUtils.dp2px(context, 1.5f)).strokeColor(context.getResources().getColor(R.color.xmap_fence_unselected_color));
            Polygon polygon = this.mapHolder.getMap().addPolygon(options);
            // Replaces the 70 set in the options, so polygons share the level-derived z-index with
            // the fence markers.
            polygon.setZIndex(MapUtils.zIndex(overlayLevel));
            return polygon;
        }
        return null;
    }

    /**
     * Wrapper class for fence marker data
     * 
     * Contains marker visual elements and associated fence data
     */
    public static class FenceMarker {
        private String fenceId;
        private String taskUuid;
        private String description;
        private LatLng position;
        private Polygon polygon;
        private Marker marker;
        private com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker markerSession;

        /**
         * Gets the fence description
         * 
         * @return Fence description text
         */
        public String getDescription() {
            return description;
        }

        /**
         * Sets the fence description
         * 
         * @param description Description text
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Gets the marker session
         * 
         * @return Associated marker session
         */
        public com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker getMarkerSession() {
            return markerSession;
        }

        /**
         * Sets the marker session
         * 
         * @param markerSession Session to associate
         */
        public void setMarkerSession(com.didi.sdk.foundation.map.xmaprouter.fence.FenceMarker markerSession) {
            this.markerSession = markerSession;
        }

        /**
         * Gets the marker position
         * 
         * @return Marker position
         */
        public LatLng getPosition() {
            return position;
        }

        /**
         * Sets the marker position
         * 
         * @param position New position
         */
        public void setPosition(LatLng position) {
            this.position = position;
        }

        /**
         * Gets the task UUID
         * 
         * @return Associated task UUID
         */
        public String getTaskUuid() {
            return taskUuid;
        }

        /**
         * Sets the task UUID
         * 
         * @param taskUuid UUID to associate
         */
        public void setTaskUuid(String taskUuid) {
            this.taskUuid = taskUuid;
        }

        /**
         * Gets the marker instance
         * 
         * @return Marker visual element
         */
        public Marker getMarker() {
            return this.marker;
        }

        /**
         * Removes the marker and polygon from map
         */
        public void remove() {
            // References are kept after removal, so the getters still return the removed overlays.
            if (this.marker != null) {
                NavLog.i(TAG, "inner remove  marker fenceId= " + fenceId);
                this.marker.remove();
            }
            if (this.polygon != null) {
                NavLog.i(TAG, "inner remove polygon fenceId= " + fenceId);
                this.polygon.remove();
            }
        }

        /**
         * Sets the marker instance, removing the previous one
         * 
         * @param marker New marker instance
         */
        public void setMarker(Marker marker) {
            // The previous marker is always taken off the map first, so callers need not remove it
            // themselves.
            if (this.marker != null) {
                this.marker.remove();
                this.marker = null;
            }
            this.marker = marker;
        }

        /**
         * Gets the polygon instance
         * 
         * @return Polygon visual element
         */
        public Polygon getPolygon() {
            return polygon;
        }

        /**
         * Sets the polygon instance
         * 
         * @param polygon New polygon instance
         */
        public void setPolygon(Polygon polygon) {
            this.polygon = polygon;
        }

        /**
         * Gets the fence ID
         * 
         * @return Fence identifier
         */
        public String getFenceId() {
            return fenceId;
        }

        /**
         * Sets the fence ID
         * 
         * @param fenceId Unique fence identifier
         */
        public void setFenceId(String fenceId) {
            this.fenceId = fenceId;
        }
    }
}
