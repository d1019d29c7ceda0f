/*
 * Runs the in-navigation window over the map. It takes button and voice-assistant callbacks
 * through the presenter interface and turns them into padding, view-mode and navigation-mode calls
 * on the engine adapter, then updates the assistant view to match. Several fields are shared
 * across the handlers and decide what later callbacks do: the current view mode, whether the voice
 * card or the junction view (mjoVisible) is showing, whether a route overlay is up, and the bottom
 * padding. resetToDefaultZoom and pauseQuitVoiceAssistView both end in fullScreen(2). Closing
 * tears down its parts in a fixed order and calls the dismiss listener last.
 */
package com.didi.nav.sdk.common.navigation;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.AssistantCardInfo;
import com.didi.map.sdk.assistant.ui.AssistantCardView;
import com.didi.nav.sdk.common.BaseWindow;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.assistant.VoiceAssistCardListener;
import com.didi.nav.sdk.common.assistant.VoiceAssistantManager;
import com.didi.nav.sdk.common.navigation.view.NavigationPresenter;
import com.didi.nav.sdk.common.navigation.view.NavigationView;
import com.didi.nav.sdk.common.utils.DisplayUtils;
import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.nav.sdk.common.utils.NavConfig;
import com.didi.nav.sdk.common.utils.NavTracker;
import com.didi.nav.sdk.common.utils.NavigationHelper;
import com.didi.nav.sdk.common.utils.RouteHelper;
import com.didi.nav.sdk.common.hundredfiftysevendrruu.ToastUtils;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import java.util.List;

public class NavigationWindow extends BaseWindow implements NavigationPresenter {
    private static final String TAG = "DiDiNavigation ";
    protected NavigationAdapter navigationAdapter;
    private boolean is2DMode;

    private NavigationPresenter.MainRoadState mainRoadState;

    private NavigationPresenter.DismissListener dismissListener;

    private NavigationPresenter.CardListener cardListener;
    private NavigationPresenter.BottomPanel bottomPanel;
    private NavigationPresenter.StatusListener statusListener;
    private NavigationPresenter.EventListener eventListener;

    private NavigationView assistantView;




    /**
     * Bottom padding that fullScreen passes to setPadding. resetToDefaultZoom and closing a route
     * overlay both set it back to defaultBottom.
     */
    private int currentBottom;


    private String routeId = "";


    private View.OnClickListener clickListener;
    private View.OnClickListener clickListener2;
    /******用户数据上报字段 begin*****/
    private boolean hasRouteOverlay;
    /**
     * Analytics counters sent with map button clicks. foundType is sent only while hasRouteOverlay
     * is true; otherwise -1 goes in its place.
     */
    private int noParkCount, foundType;
    /******用户数据上报字段 end*****/

    private NavigationAdapter.ViewMode viewMode = NavigationAdapter.ViewMode.LIGHT;


    private int defaultBottom;

    private boolean isBigMode;
    private boolean mjoVisible;

    private List<LatLng> routePoints;
    private NavigationTrafficResult trafficResult;


    private CountDownTimer timer = null;


    private ViewGroup container = null;

    /**
     * When true, onCloseClick dismisses the voice assistant before the card listener and overlay
     * view are closed.
     */
    private boolean dismissPending;



    /**
     * Picks between FULL_3D_NORTH and FULL_3D every time 3D is applied, both in fullScreen(2) and
     * when the voice card opens.
     */
    private boolean fullViewRequested = false;

    private NavigationHelper navigationHelper;
    private RouteHelper routeHelper;

    /** The panels and buttons of a session's window over the map (shown by the view), driving the engine adapter. */
    public NavigationWindow(android.content.Context context, NavigationAdapter navigationAdapter,
                            NavigationView assistantView) {
        this.context = context;
        this.navigationAdapter = navigationAdapter;
        this.assistantView = assistantView;
    }

    /** Hears the close of the navigation. */
    public void setDismissListener(NavigationPresenter.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void fullScreen(int state) {
        NavLog.d(TAG, "DiDiNavigation: fullScreen (" + state + ")");
        // If either the view or the adapter is null, nothing happens, not even the padding update.
        if (assistantView != null && navigationAdapter != null) {

            NavLog.d(TAG, String.format("fullScreen currentBottom:%s", currentBottom));
            // Padding is applied on every call, even for a state other than 1 or 2. Such a state
            // falls through the switch with no default, so only the padding changes.
            navigationAdapter.setPadding(
                    DisplayUtils.dp2px(context, 13),
                    DisplayUtils.dp2px(context, 13), DisplayUtils.dp2px(context, 188), currentBottom);

            switch (state) {
                // 2D模式
                case 1:  //2D全览
                    is2DMode = true;
                    viewMode = NavigationAdapter.ViewMode.FULL_2D;

                    navigationAdapter.setViewMode(viewMode);
                    assistantView.showFullViewButton(true, 2);
                    assistantView.onEnter2D();
                    if (assistantView.getOverlayView() != null) {
                        assistantView.getOverlayView().onFullView();
                    }
                    applyMapSettings();

                    //数据上报
                    NavTracker.trackMapButtonClick("com_map_fullView_ck", routeId, hasRouteOverlay, hasRouteOverlay ? foundType : -1, noParkCount);
                    break;
                case 2: // 3D全览
                    // Both branches store the chosen mode in viewMode before passing it on. Later
                    // code, such as onShowVoiceAssistCard, reads viewMode to learn whether the map
                    // is in the 2D overview.
                    if (fullViewRequested) {
                        viewMode = NavigationAdapter.ViewMode.FULL_3D_NORTH;
                        navigationAdapter.setViewMode(viewMode);
                    } else {
                        viewMode = NavigationAdapter.ViewMode.FULL_3D;
                        navigationAdapter.setViewMode(viewMode);
                    }
                    assistantView.showFullViewButton(true, 1);
                    assistantView.onEnter3D();

                    // The reset click is tracked only when the config flag allows it; the 2D
                    // overview click is always tracked.
                    if (NavConfig.isMapResetTrackEnabled()) {
                        NavTracker.trackMapButtonClick("com_map_reset_ck", routeId, hasRouteOverlay, hasRouteOverlay ? foundType : -1, noParkCount);
                    }
                    break;

            }
        }
    }


    @Override
    public void resetToDefaultZoom() {
        NavLog.d(TAG, "DiDiNavigation: resetToDefaltZoomBack ()");
        NavLog.d(TAG, String.format("resetToDefaltZoomBack currentBottom:%s , defaultBottom:%s", currentBottom, defaultBottom));

        // Restores the bottom padding before re-entering 3D. If an overlay had raised
        // currentBottom, fullScreen(2) now pads with defaultBottom instead.
        currentBottom = defaultBottom;
        fullScreen(2);
    }

    @Override
    public void onCloseClick() {
        NavLog.d(TAG, "DiDiNavigation: onCloseClick ()");

        if (assistantView == null) {
            return;
        }

        // Teardown order: junction view, route overlay, voice assistant, card listener, overlay
        // view, timer, tracking, and finally the dismiss listener.
        if (mjoVisible) {
            setMjoVisible(false);
        }

        // The overlay is reset only when the adapter exists. With a null adapter, hasRouteOverlay
        // stays true and currentBottom is left unchanged.
        if (hasRouteOverlay) {
            if (navigationAdapter != null) {
                hasRouteOverlay = false;
                currentBottom = defaultBottom;
                assistantView.hideRouteOverlay();
                navigationAdapter.resetRouteOverlay(true);
            }
        }

        if (dismissPending) {
            dismissVoiceAssist();
        }

        if (cardListener != null) {
            cardListener.onClose();
        }

        if (assistantView.getOverlayView() != null) {
            assistantView.getOverlayView().onClose();
        }

        // Cancelling and clearing the timer means a second close finds null and skips it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        NavTracker.trackClose(routeId);
        NavTracker.trackCloseSource("4");

        // Called last, so every panel and the timer are already torn down when the owner reacts to
        // the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    @Override
    public void onDataRetryClick() {
        NavLog.d(TAG, "DiDiNavigation: onDataRetryClick ()");
        if (cardListener != null) {
            cardListener.onRetry();
        }
        NavTracker.trackDataRetry(routeId);
    }


    @Override
    public void onClickReport() {
        NavLog.d(TAG, "DiDiNavigation: onClickReport ()");

        // The listener is invoked with a null view, so it must not depend on its argument.
        if (clickListener2 != null) {
            clickListener2.onClick(null);
        }

        // The voice assistant is dismissed after every report click, whether or not a listener was
        // set.
        dismissVoiceAssist();
    }


    @Override
    public void setAudioPermissionForbidden(boolean audioPermissionForbidden) {
        NavLog.d(TAG, "DiDiNavigation: audioPermissionForbiden (" + audioPermissionForbidden + ")");
        // Stored locally and forwarded to the view. The icon-click check below asks
        // VoiceAssistantManager instead of reading this field.
        this.audioPermissionForbidden = audioPermissionForbidden;
        if (assistantView != null) {
            assistantView.setAudioPermissionForbidden(audioPermissionForbidden);
        }
    }

    private boolean voiceAssistShowing;  //语音助手正在显示
    private boolean audioPermissionForbidden;  //无麦克风权限

    @Override
    public void onClickVoiceAssistIcon() {
        NavLog.d(TAG, "DiDiNavigation: onClickVoiceAssistIcon ()");
        // The guards run in order: junction view shown, then permission forbidden (which shows a
        // toast), then card already showing. Only the permission case gives the user feedback.
        if (mjoVisible) {
            return;
        }
        if (VoiceAssistantManager.getInstance().isPermissionForbidden()) {
            ToastUtils.show(context, R.string.nav_toast_voiceassist_permissionforbiden);
            return;
        }
        if (voiceAssistShowing) {
            return;
        }
        // prepare runs before start on the same singleton instance.
        VoiceAssistantManager.getInstance().prepare();
        VoiceAssistantManager.getInstance().start(context, true);

    }

    @Override
    public void onShowVoiceAssistCard(String avatarPath, boolean needUpload, AssistantCardInfo cardInfo) {
        NavLog.d(TAG, "DiDiNavigation: onShowVoiceAssistCard (" + avatarPath + "," + needUpload + "," + cardInfo + ")");
        if (assistantView == null || navigationAdapter == null) {
            return;
        }

        NavLog.d(TAG, "onShowVoiceAssistCard isMJOVisible:" + mjoVisible + ", isBigMode:" + isBigMode);
        // The card is never shown over the junction view or in big mode.
        if (mjoVisible || isBigMode) {
            return;
        }
        // Clears the road switch, bottom panel, main-road state, any earlier assistant, sub-views
        // and the route overlay before the card is drawn.
        setRoadSwitchVisible(false);
        if (bottomPanel != null) {
            bottomPanel.hide();
        }

        if (mainRoadState != null) {
            mainRoadState.hide();
        }

        dismissVoiceAssist();
        closeSubViews();
        if (hasRouteOverlay) {
            assistantView.hideRouteOverlay();

        }

        // Set before the card is shown, so a repeat icon click returns early in
        // onClickVoiceAssistIcon. The navigation mode goes to 1 while the card is up, and both
        // close paths put it back to 0.
        setVoiceAssistShowing(true);
        navigationAdapter.setNavigationMode(1);
        assistantView.showVoiceAssistCard(isNightMode(), avatarPath, new VoiceAssistCardListener() {
            @Override
            public void onCardAction(AssistantCardView cardView, int action) {
                super.onCardAction(cardView, action);
                // Every card action goes through restoreVoiceAssist, which reports the action to
                // the manager.
                restoreVoiceAssist(action);
            }
        }, needUpload, cardInfo);
        // 切换至3D模式
        if (viewMode != NavigationAdapter.ViewMode.FULL_2D) {
            // The 2D overview is kept as it is. Any other mode switches to the 3D variant chosen
            // by fullViewRequested.
            if (fullViewRequested) {
                viewMode = NavigationAdapter.ViewMode.FULL_3D_NORTH;
                navigationAdapter.setViewMode(viewMode);
            } else {
                viewMode = NavigationAdapter.ViewMode.FULL_3D;
                navigationAdapter.setViewMode(viewMode);
            }
        }
        assistantView.onVoiceAssistCardShown();
    }

    @Override
    public void pauseQuitVoiceAssistView() {
        NavLog.d(TAG, "DiDiNavigation: pauseQuitVoiceAssistView ()");
        if (navigationAdapter!= null && assistantView != null) {
            // The card is undone only if it is showing, but fullScreen(2) runs either way and
            // returns the map to 3D.
            if (voiceAssistShowing) {
                setVoiceAssistShowing(false);
                // The road switch follows the main-road state's own visibility, and stays hidden
                // when there is no state object.
                setRoadSwitchVisible(mainRoadState == null ? false : mainRoadState.isVisible());
                navigationAdapter.setNavigationMode(0);
                assistantView.hideVoiceAssistCard();
            }
            fullScreen(2);
        }
    }

    private void restoreVoiceAssist(final int action) {
        if (navigationAdapter == null || assistantView == null) {
            return;
        }
        // Undoes the same card state as pauseQuitVoiceAssistView, but does not call fullScreen. It
        // then passes the card action to the manager.
        voiceAssistShowing = false;
        setRoadSwitchVisible(mainRoadState == null ? false : mainRoadState.isVisible());
        navigationAdapter.setNavigationMode(0);
        assistantView.hideVoiceAssistCard();
        VoiceAssistantManager.getInstance().onCardDismiss(action);
    }

    @Override
    public void onClickQuickSetting() {
        NavLog.d(TAG, "DiDiNavigation: onClickQuickSetting ()");
        if (clickListener != null) {
            clickListener.onClick(null);
        }
    }

    @Override
    public void onClickMjoQuitBtn() {
        NavLog.d(TAG, "DiDiNavigation: onClickMjoQuitBtn ()");
        if (assistantView != null && navigationAdapter != null) {
            // The junction view is quit through the adapter only when both the view and the
            // adapter exist.
            navigationAdapter.quitMjo();
        }
    }

    @Override
    public void setDayNightMode(boolean hasSettingsPanel, boolean isViewDay) {
        NavLog.d(TAG, "DiDiNavigation: setDayNightMode (" + hasSettingsPanel + "," + isViewDay + ")");
        if (navigationAdapter == null) {
            return;
        }
        // Passes both flags to the adapter unchanged; with a null adapter the call is dropped.
        navigationAdapter.setDayNightMode(hasSettingsPanel, isViewDay);
    }
}
