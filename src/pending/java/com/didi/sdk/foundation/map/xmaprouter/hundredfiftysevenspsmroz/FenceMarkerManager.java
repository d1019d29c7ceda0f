package com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenspsmroz;

import android.content.Context;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredfiftysevencjabvaiv;
import com.didi.map.outer.model.hundredfiftysevenilsozjpx;
import com.didi.map.outer.model.hundredfiftysevenisiapsia;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.hundredfiftysevenhijrp;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.hundredfiftysevenspsmroz;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.data.HeatInfoResult;
import com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenkokcbw.hundredfiftysevendrruu;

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
public class FenceMarkerManager extends com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg_2 {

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
            com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg_2.hundredfiftyseventvcoeg_3 param) {
        super(context, param);
    }

    /**
     * Sets the level applied to fence markers and polygons
     * 
     * @param overlayLevel Level to apply
     */
    public void setOverlayLevel(float overlayLevel) {
        this.overlayLevel = overlayLevel;
    }

    /**
     * Shows all fences and their markers on the map
     */
    public void showFences( ) {
        if (hasFences()) {
            for (FenceMarker fenceMarker : fenceMarkers){
                if (fenceMarker != null && fenceMarker.getPolygon() != null){
                    fenceMarker.getPolygon().hundredfiftyseventvcoeg(true);
                }
                if (fenceMarker != null && fenceMarker.getMarker() != null){
                    fenceMarker.getMarker().hundredfiftysevenspsmroz(true);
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
                    fenceMarker.getPolygon().hundredfiftyseventvcoeg(false);
                }
                if (fenceMarker != null && fenceMarker.getMarker() != null){
                    fenceMarker.getMarker().hundredfiftysevenspsmroz(false);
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
            FenceMarker marker = fenceMarkers.get(0);
            if (marker.getMarker() != null) {
                isShown = marker.getMarker().hundredfiftysevenmvfmeirf();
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
    public boolean hundredfiftyseventvcoeg(LatLng position, com.didi.map.outer.map.hundredfiftysevenngomqtzdo map) {
        List<LatLng> points = new ArrayList<>();
        if (position != null) {
            points.add(position);
            for (FenceMarker fenceMarker : fenceMarkers) {
                LatLng markerPos = fenceMarker.getPosition();
                if (markerPos != null) {
                    points.add(markerPos);
                    LatLng thirdPoint = hundredfiftysevendrruu.hundredfiftyseventvcoeg(markerPos, position);
                    points.add(thirdPoint);
                }
            }
            hundredfiftyseventvcoeg(points, map);
        }

        return true;
    }

    /**
     * Adds or updates fences on the map
     * 
     * @param list List of fences to add
     * @param callback Callback for marker interactions
     */
    public void addFences(List<HeatInfoResult.RecommendFence> list, final MarkerCallback callback) {
        if (list != null && list.size() > 0) {
            List<FenceMarker> newMarkers = new ArrayList<>();
            StringBuilder taskUuids = new StringBuilder();
            StringBuilder fenceStr = new StringBuilder();
            for (HeatInfoResult.RecommendFence fence : list) {
                if (fence == null) {
                    continue;
                }
                hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "showFenceMarkers fenceid=" + fence.fenceID + " taskUuid=" + fence.taskUuid);
                taskUuids.append(fence.taskUuid);

                fenceStr.append(fence.fenceID);
                FenceMarker fenceMarker = this.findMarkerByFence(fence);
                if (fenceMarker != null) {
                    if (isContentChanged(fenceMarker, fence)) {
                        hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "content changed remove fence and marker ");
                        fenceMarker.remove();
                        fenceMarkers.remove(fenceMarker);
                    } else {
                        hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "no content changed");
                        newMarkers.add(fenceMarker);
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
                boolean isSelected = false;
                if (fence.centerPoint != null && this.hundredfiftysevenvhfhu != null && this.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg() != null) {
                    hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg_2 builder = new hundredfiftysevenngomqtzdo.hundredfiftyseventvcoeg_2();
                    hundredfiftysevenngomqtzdo session = builder.hundredfiftyseventvcoeg(this.hundredfiftyseventvcoeg).hundredfiftyseventvcoeg(this.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg()).hundredfiftysevenvhfhu(hundredfiftysevendrruu.hundredfiftysevenvhfhu(overlayLevel)).hundredfiftyseventvcoeg(new LatLng(fence.centerPoint.latitude, fence.centerPoint.longitude)).hundredfiftyseventvcoeg(fence.description).hundredfiftyseventvcoeg(new com.didi.map.outer.map.hundredfiftysevenngomqtzdo.hundredfiftyseveneikbjg() {
                        @Override
                        public boolean hundredfiftyseventvcoeg(hundredfiftysevenisiapsia clickedMarker) {

                            if (callback != null) {
                                callback.onFenceMarkerClicked(marker);
                            }
                            return false;
                        }
                    }).hundredfiftysevenvhfhu();
                    marker.setMarkerSession(session);
                    hundredfiftysevenisiapsia mapMarker;
                    if (!TextUtils.isEmpty(selectedFenceId)) {
                        isSelected = TextUtils.equals(selectedFenceId, fence.fenceID);
                    }
                    if (isSelected) {
                        mapMarker = session.hundredfiftysevenvhfhu();
                        this.selectedMarker = marker;
                    } else {
                        mapMarker = session.hundredfiftyseventvcoeg();
                    }
                    if (mapMarker == null) {
                        hundredfiftysevenspsmroz.hundredfiftysevenngomqtzdo(TAG, "showFenceMarkers marker is null");
                        continue;
                    }

                    marker.setMarker(mapMarker);
                }
                if (fence.fenceVertexList != null && fence.fenceVertexList.size() > 0) {
                    hundredfiftysevenilsozjpx polygon = createFencePolygon(fence.fenceVertexList);
                    hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "addFence fenceId= " + fence.fenceID);
                    marker.setPolygon(polygon);
                    if (isSelected && polygon != null) {
                        polygon.hundredfiftysevenvhfhu(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_bg_selected_color));
                        polygon.hundredfiftyseventvcoeg(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_selected_color));
                    }
                }
                newMarkers.add(marker);
            }
            com.didi.sdk.foundation.map.xmaprouter.hundredfiftysevenkokcbw.hundredfiftysevenspsmroz.hundredfiftyseventvcoeg(taskUuids.toString(), fenceStr.toString());
            removeAllFences();
            fenceMarkers.addAll(newMarkers);

        }
    }

    /**
     * Clears any current fence selection
     */
    public void clearSelection() {
        if (this.selectedMarker != null) {
            this.selectedMarker.getPolygon().hundredfiftysevenvhfhu(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_bg_unselected_color));
            this.selectedMarker.getPolygon().hundredfiftyseventvcoeg(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_unselected_color));
            this.selectedMarker.setMarker(selectedMarker.getMarkerSession().hundredfiftyseventvcoeg());
            this.selectedMarker = null;
        }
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
                        hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "remove fenceand marker fenceId= " + fenceMarker.fenceId);
                        fenceMarker.remove();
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
                    hundredfiftysevenilsozjpx polygon = fenceMarker.getPolygon();
                    if (polygon != null) {
                        if (hundredfiftysevendrruu.hundredfiftyseventvcoeg(position.latitude, position.longitude, polygon.hundredfiftysevenngomqtzdo(), true)) {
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
            this.selectedMarker = marker;
            this.selectedFenceId = marker.getFenceId();
        }
    }

    /**
     * Clears the currently selected marker
     */
    public void clearSelectedMarker( ) {
        this.selectedMarker = null;
    }

    /**
     * Creates a polygon for fence display
     * 
     * @param points List of polygon vertices
     * @return Created polygon or null if the context or map is unavailable
     */
    public hundredfiftysevenilsozjpx createFencePolygon(List<LatLng> points) {
        if (this.hundredfiftyseventvcoeg != null && this.hundredfiftysevenvhfhu != null && this.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg() != null) {
            hundredfiftysevencjabvaiv options = new hundredfiftysevencjabvaiv().hundredfiftyseventvcoeg(points).hundredfiftysevenvhfhu(70.0f).hundredfiftysevenvhfhu(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_bg_unselected_color)).hundredfiftyseventvcoeg((float) hundredfiftysevenhijrp.hundredfiftyseventvcoeg(hundredfiftyseventvcoeg, 1.5f)).hundredfiftyseventvcoeg(hundredfiftyseventvcoeg.getResources().getColor(R.color.xmap_fence_unselected_color));
            hundredfiftysevenilsozjpx polygon = this.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg().hundredfiftyseventvcoeg(options);
            polygon.hundredfiftyseventvcoeg(hundredfiftysevendrruu.hundredfiftysevenvhfhu(overlayLevel));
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
        private hundredfiftysevenilsozjpx polygon;
        private hundredfiftysevenisiapsia marker;
        private hundredfiftysevenngomqtzdo markerSession;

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
        public hundredfiftysevenngomqtzdo getMarkerSession() {
            return markerSession;
        }

        /**
         * Sets the marker session
         * 
         * @param markerSession Session to associate
         */
        public void setMarkerSession(hundredfiftysevenngomqtzdo markerSession) {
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
        public hundredfiftysevenisiapsia getMarker() {
            return this.marker;
        }

        /**
         * Removes the marker and polygon from map
         */
        public void remove() {
            if (this.marker != null) {
                hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "inner remove  marker fenceId= " + fenceId);
                this.marker.hundredfiftysevenkagzcbx();
            }
            if (this.polygon != null) {
                hundredfiftysevenspsmroz.hundredfiftysevenvhfhu(TAG, "inner remove polygon fenceId= " + fenceId);
                this.polygon.hundredfiftyseventvcoeg();
            }
        }

        /**
         * Sets the marker instance, removing the previous one
         * 
         * @param marker New marker instance
         */
        public void setMarker(hundredfiftysevenisiapsia marker) {
            if (this.marker != null) {
                this.marker.hundredfiftysevenkagzcbx();
                this.marker = null;
            }
            this.marker = marker;
        }

        /**
         * Gets the polygon instance
         * 
         * @return Polygon visual element
         */
        public hundredfiftysevenilsozjpx getPolygon() {
            return polygon;
        }

        /**
         * Sets the polygon instance
         * 
         * @param polygon New polygon instance
         */
        public void setPolygon(hundredfiftysevenilsozjpx polygon) {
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
