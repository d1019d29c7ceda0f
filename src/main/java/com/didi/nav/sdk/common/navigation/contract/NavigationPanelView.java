package com.didi.nav.sdk.common.navigation.contract;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.LaneInfo;

/** The turn-by-turn guidance panel of the navigation view (with its junction view and side-road prompt). */
public interface NavigationPanelView extends com.didi.nav.sdk.common.navigation.guide.NavigationPanel {

    RoadConditionView getRoadConditionView();

    void show();

    /** Distance to the next turn: number and unit ("米后"/"公里后"); {@code now}: the turn is here. */
    void setDistanceText(boolean now, String distance, String unit);

    /** Minutes and metres left of the route. */
    void setDistanceTotalLeft(int minutes, int distance);

    void setNextRoadName(String name);

    void setTurnIcons(Bitmap normal, Bitmap big);

    void setLanePicture(boolean visible, LaneInfo lane);

    void setCrossingPicture(Drawable picture);

    void setCrossingDynamic(boolean hide);

    void resetCrossing();

    void setHighwayEntrance(boolean visible, int iconRes);

    void setHighwayInfo(boolean visible, String name, int roadType);

    void setMainRoadVisible(boolean visible, int roadType);

    void setSpeedVisible(boolean visible);

    void setSpeedInfo(boolean visible, NavSpeedInfo info);

    void setSpeedLimit(int show, int speedLimit, float percent);

    void setRoadConditionVisible(boolean visible);

    void setSignVisible(boolean visible, boolean effect);

    /** Main/side road ({@code type} 1) or bridge up/down (2) switch offer. */
    void setCarpoolRoad(boolean visible, int type, boolean effect);

    /** Side road to the left (1) or right (2). */
    void setParallelRoad(boolean visible, int side, boolean effect);

    void setNoParkHint(String title, String subTitle);

    void hideNoParkHint();
}
