/*
 * Declares the guidance panel's junction-view switches and the side-road prompt;
 * NavigationPanelView extends it.
 */
package com.didi.nav.sdk.common.navigation.guide;

import android.view.ViewGroup;

import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;

/** The guidance panel: MJO (junction view) and the side-road prompt. */
public interface NavigationPanel {

    RoadConditionView getRoadConditionView();

    void resetRoadYaw();

    void setMjoEnabled(boolean enabled);

    void setMjoVisible(boolean visible);

    /**
     * Shows the side-road prompt in the given container; resetRoadYaw clears it.
     */
    void updateRoadYaw(ViewGroup container, int confidence, boolean speedVisible, int naviType, boolean sameLink,
                       int yawLevel, String linkId, String roadName, String roadId, int bottom);
}
