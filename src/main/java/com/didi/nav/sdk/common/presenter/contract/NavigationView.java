/*
 * Declares what the presenter sets on the navigation page: bar visibility and height, with or
 * without animation, start type, route info, full/map mode, 3D, map visibility and guide info. It
 * also exposes the road-condition view and ends the page through destroy.
 */
package com.didi.nav.sdk.common.presenter.contract;

import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionsView;
import com.didi.navi.outer.navigation.GuideInfo;

/** The navigation page the presenter drives. */
public interface NavigationView {

    void updateTopBar(boolean show, int height, boolean animate);

    void updateBottomBar(boolean show, int height, boolean animate);

    RoadConditionsView getRoadConditionView();

    void setStartType(int startType);

    void setRouteInfo(String routeKey, boolean dayMode);

    void setFullMode(boolean fullMode);

    void setMapMode(boolean fullMode, int mode);

    void set3dEnabled(boolean enabled);

    void setMapHidden(boolean hidden);

    void showGuideInfo(boolean show, GuideInfo guideInfo);

    void destroy();

    void onMapVisibility(boolean visible);
}
