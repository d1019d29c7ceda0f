package com.didi.nav.sdk.common.widget.roadcondition;

/** The road-condition (traffic) bar of the navigation view. */
public interface RoadConditionView {

    void show();

    void hide();

    void onSettingsChanged();

    void setBigMode(boolean bigMode);

    void setVoiceAssistMode(boolean voiceAssistMode);
}
