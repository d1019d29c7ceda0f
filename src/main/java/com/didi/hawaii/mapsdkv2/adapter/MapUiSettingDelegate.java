/*
 * Implements IUiSettingDelegate by forwarding to the engine's MapControls and to the UiSettings
 * obtained from it, both fetched once in the constructor. Zoom-control and compass switches go to
 * both objects. The gesture switches and the location-button switch go only to UiSettings. Each
 * boolean query reads its answer back from UiSettings, so what the getters report is whatever
 * UiSettings last recorded.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import com.didi.hawaii.mapsdkv2.core.MapControls;
import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.hawaii.mapsdkv2.core.UiSettings;
import com.didi.map.alpha.maps.internal.IUiSettingDelegate;

public class MapUiSettingDelegate implements IUiSettingDelegate {

    private final MapControls mapControls;
    private final UiSettings uiSettings;

    public MapUiSettingDelegate(MapEngine mapEngine) {
        mapControls = mapEngine.getMapControls();
        // UiSettings is read from the MapControls instance, so the constructor needs
        // getMapControls to return a non-null value; both references are then reused for the
        // delegate's whole life.
        this.uiSettings = mapControls.getUiSettings();
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        // Both the stored setting and the live controls are updated, so isZoomControlsEnabled
        // afterwards reports the value just set here.
        uiSettings.setZoomControlsEnabled(enabled);
        mapControls.setZoomControlsEnabled(enabled);
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        // Same two-step update as for zoom controls, so isCompassEnabled stays in line with what
        // was handed to MapControls.
        uiSettings.setCompassEnabled(enabled);
        mapControls.setCompassEnabled(enabled);
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        // Only UiSettings records this flag; MapControls is not called, unlike the zoom-control
        // and compass switches above.
        uiSettings.setMyLocationButtonEnabled(enabled);
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        // Each gesture switch from here down is handled wholly by UiSettings, with no matching
        // call on MapControls.
        uiSettings.setScrollGesturesEnabled(enabled);
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        uiSettings.setZoomGesturesEnabled(enabled);
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) {
        uiSettings.setTiltGesturesEnabled(enabled);
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        uiSettings.setRotateGesturesEnabled(enabled);
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        // Whether this also changes the separate gesture flags read by the getters below is
        // decided inside UiSettings, not here.
        uiSettings.setAllGesturesEnabled(enabled);
    }

    @Override
    public boolean isZoomControlsEnabled() {
        // Each getter answers from UiSettings, not from MapControls.
        return uiSettings.isZoomControlsEnabled();
    }

    @Override
    public boolean isCompassEnabled() {
        return uiSettings.isCompassEnabled();
    }

    @Override
    public boolean isMyLocationButtonEnabled() {
        return uiSettings.isMyLocationButtonEnabled();
    }

    @Override
    public boolean isScrollGesturesEnabled() {
        return uiSettings.isScrollGesturesEnabled();
    }

    @Override
    public boolean isZoomGesturesEnabled() {
        return uiSettings.isZoomGesturesEnabled();
    }

    @Override
    public boolean isTiltGesturesEnabled() {
        return uiSettings.isTiltGesturesEnabled();
    }

    @Override
    public boolean isRotateGesturesEnabled() {
        return uiSettings.isRotateGesturesEnabled();
    }

    @Override
    public void setLogoVisible(boolean visible) {

    }

    @Override
    public void setScaleAnchor(int anchor) {

    }
    
    @Override
    public void setScaleAnchorWithMargin(int anchor, int left, int top, int right, int bottom) {
        
    }

    @Override
    public void setLogoAnchor(int anchor) {

    }

    @Override
    public void setLogoAnchorWithMargin(int anchor, int left, int top, int right, int bottom) {

    }

    @Override
    public void setLogoLeftMargin(int logoLeftMargin) {

    }

    @Override
    public void setLogoBottomMargin(int logoBottomMargin) {

    }

    @Override
    public void setLogoMarginRate(int anchor, float rate) {

    }

    @Override
    public float getLogoMarginRate(int anchor) {
        return 0;
    }

    @Override
    public boolean isScaleVisable() {
        return false;
    }

    @Override
    public void showScaleView(boolean isShow) {

    }

    @Override
    public void showScaleWithMaskLayer(boolean isShow) {

    }

}
