package com.didi.nav.sdk.common.widget.roadcondition;

/** The road-condition (traffic) bar of the navigation view. */
public interface RoadConditionView {

    void show();

    void hide();

    void onSettingsChanged();

    void setBigMode(boolean bigMode);

    void setVoiceAssistMode(boolean voiceAssistMode);

    /** The traffic along the route ahead (text and points). */
    void update(String text, java.util.List<com.didi.map.outer.model.LatLng> points);

    void update(com.didi.navi.outer.navigation.NavigationTrafficResult result);

    void showDetail();

    void hideDetail();

    void setFullScreen(boolean fullScreen);
}
