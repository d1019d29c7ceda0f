package com.didi.nav.sdk.common.navigation.contract;

import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;

/** The guidance view of a navigation session. */
public interface NavigationView {

    RoadConditionView getRoadConditionView();

    void setAllowVoiceAssist(boolean allow);

    String getEtaText();

    String getEdaText();
}
