/*
 * Builds the guidance panel in code as a vertical stack of text views and a crossing image, and
 * fills them from the panel setters. Each setter writes straight into one child; most of the other
 * calls are accepted and do nothing. The tip line is shared, so no-park hints and guidance tips
 * overwrite each other. Buttons come only from setPresenter, below the text views, and each one
 * forwards its click to the given window.
 */
package com.didi.nav.sdk.common.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.map.sdk.assistant.AssistantCardInfo;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.assistant.VoiceAssistCardListener;
import com.didi.nav.sdk.common.navigation.contract.NavigationPanelView;
import com.didi.nav.sdk.common.navigation.view.NavigationPresenter;
import com.didi.nav.sdk.common.navigation.view.NavigationView;
import com.didi.nav.sdk.common.presenter.contract.INavView;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionView;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.navigation.LaneInfo;

/**
 * The guidance panel of a navigation session over the map: distance and road of the next turn, what is left of
 * the route, the crossing picture, the side-road prompt and the tips of the guidance; its buttons (full view,
 * voice assistant, close, zoom reset) act through the session's window.
 */
public class NavigationPanelLayout extends LinearLayout implements NavigationPanelView, INavView, NavigationView {

    /**
     * Children in stack order; none is replaced after construction, so every setter works on these
     * same views.
     */
    private final TextView distanceView;
    private final TextView roadNameView;
    private final TextView leftView;
    private final TextView tipView;
    private final TextView roadYawView;
    private final ImageView crossingView;

    public NavigationPanelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The add order here is the top-to-bottom order on screen; buttons from setPresenter land
        // after the crossing image.
        distanceView = add(new TextView(context));
        roadNameView = add(new TextView(context));
        leftView = add(new TextView(context));
        tipView = add(new TextView(context));
        roadYawView = add(new TextView(context));
        crossingView = add(new ImageView(context));
        // The side-road line and the crossing image stay hidden until updateRoadYaw or
        // setCrossingPicture shows them.
        roadYawView.setVisibility(GONE);
        crossingView.setVisibility(GONE);
    }

    /** The buttons act through the window. */
    public void setPresenter(NavigationPresenter window) {
        // Each call appends four new buttons, so calling it twice gives two sets; the full-view
        // button passes 1 to fullScreen.
        addButton(R.string.nav_panel_full_view, v -> window.fullScreen(1));
        addButton(R.string.nav_panel_voice_assist, v -> window.onClickVoiceAssistIcon());
        addButton(R.string.nav_panel_close, v -> window.onCloseClick());
        addButton(R.string.nav_panel_reset_zoom, v -> window.resetToDefaultZoom());
    }

    private void addButton(int text, OnClickListener listener) {
        Button button = add(new Button(getContext()));
        button.setText(text);
        button.setOnClickListener(listener);
    }

    /**
     * Adds the view as the next child and returns it typed, letting the constructor assign the
     * final fields in one step.
     */
    private <V extends View> V add(V view) {
        addView(view);
        return view;
    }

    @Override
    public RoadConditionView getRoadConditionView() {
        // Returns null, as this panel has no road-condition child.
        return null;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setDistanceText(boolean now, String distance, String unit) {
        // Joins number and unit with no space and ignores now, so the text looks the same whether
        // the turn is here or ahead.
        distanceView.setText(distance + unit);
    }

    @Override
    public void setDistanceTotalLeft(int minutes, int distance) {
        // Writes the minutes, a fixed suffix and a space, then the distance and a second fixed
        // suffix; 12 and 3400 give 12, suffix, space, 3400, suffix.
        leftView.setText(minutes + "\u5206\u949f " + distance + "\u7c73");
    }

    @Override
    public void setNextRoadName(String name) {
        roadNameView.setText(name);
    }

    /**
     * Turn and lane pictures are accepted and dropped, as the panel has no child for them.
     */
    @Override
    public void setTurnIcons(Bitmap normal, Bitmap big) {
    }

    @Override
    public void setLanePicture(boolean visible, LaneInfo lane) {
    }

    @Override
    public void setCrossingPicture(Drawable picture) {
        // Shows the image even for a null drawable; only setCrossingDynamic(true) hides it again,
        // because resetCrossing leaves it as it is.
        crossingView.setImageDrawable(picture);
        crossingView.setVisibility(VISIBLE);
    }

    @Override
    public void setCrossingDynamic(boolean hide) {
        // A false value makes the image visible even if no picture was ever set.
        crossingView.setVisibility(hide ? GONE : VISIBLE);
    }

    @Override
    public void resetCrossing() {
    }

    @Override
    public void setHighwayEntrance(boolean visible, int iconRes) {
    }

    @Override
    public void setHighwayInfo(boolean visible, String name, int roadType) {
    }

    @Override
    public void setMainRoadVisible(boolean visible, int roadType) {
    }

    @Override
    public void setSpeedVisible(boolean visible) {
    }

    @Override
    public void setSpeedInfo(boolean visible, NavSpeedInfo info) {
    }

    @Override
    public void setSpeedLimit(int show, int speedLimit, float percent) {
    }

    @Override
    public void setRoadConditionVisible(boolean visible) {
    }

    @Override
    public void setSignVisible(boolean visible, boolean effect) {
    }

    @Override
    public void setCarpoolRoad(boolean visible, int type, boolean effect) {
    }

    @Override
    public void setParallelRoad(boolean visible, int side, boolean effect) {
    }

    @Override
    public void setNoParkHint(String title, String subTitle) {
        // Only the title is shown and subTitle is dropped; the text replaces any tip from
        // showTips.
        tipView.setText(title);
    }

    @Override
    public void hideNoParkHint() {
        // Clears the shared tip line, which also removes a tip set by showTips.
        tipView.setText("");
    }

    @Override
    public void resetRoadYaw() {
        roadYawView.setVisibility(GONE);
    }

    @Override
    public void setMjoEnabled(boolean enabled) {
    }

    @Override
    public void setMjoVisible(boolean visible) {
    }

    @Override
    public void updateRoadYaw(ViewGroup container, int confidence, boolean speedVisible, int naviType,
                              boolean sameLink, int yawLevel, String linkId, String roadName, String roadId,
                              int bottom) {
        // Of all the arguments only roadName is used; the line stays shown until resetRoadYaw.
        roadYawView.setText(roadName);
        roadYawView.setVisibility(VISIBLE);
    }

    @Override
    public void showTips(String tips) {
        // Overwrites any no-park title on the shared line.
        tipView.setText(tips);
    }

    @Override
    public void setFullViewMode(boolean fullView, int mode) {
    }

    @Override
    public void onFullView() {
    }

    @Override
    public OverlayView getOverlayView() {
        return null;
    }

    @Override
    public void hideRouteOverlay() {
    }

    @Override
    public void hideVoiceAssistCard() {
    }

    @Override
    public void onEnter2D() {
    }

    @Override
    public void onEnter3D() {
    }

    @Override
    public void onVoiceAssistCardShown() {
    }

    @Override
    public void setAudioPermissionForbidden(boolean audioPermissionForbidden) {
    }

    @Override
    public void showFullViewButton(boolean show, int type) {
    }

    @Override
    public void showVoiceAssistCard(boolean night, String avatarPath, VoiceAssistCardListener listener,
                                    boolean needUpload, AssistantCardInfo cardInfo) {
    }
}
