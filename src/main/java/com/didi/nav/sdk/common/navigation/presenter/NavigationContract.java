/*
 * Groups the listener and callback interfaces a navigation presenter and its order page exchange.
 * Each one is a small independent contract with one to four methods.
 */
package com.didi.nav.sdk.common.navigation.presenter;

import com.didi.map.core.point.GeoPoint;
import com.didi.navi.outer.navigation.NavRoute;

/** Listeners and callbacks between a navigation presenter and its order page. */
public class NavigationContract {

    public interface ArrivedListener {
        void onArrivedChanged(boolean arrived);
    }

    public interface NavEventListener {
        void onQuitNav();

        void onRecalculate();

        /**
         * Passes the arrival point with a flag for vanishing at the crossing.
         */
        void onArriveDestination(GeoPoint point, boolean vanishAtCrossing);
    }

    /**
     * Three queries of quick-setting state plus one action that opens the quick setting.
     */
    public interface QuickSettingCallback {
        boolean isVoiceEnabled();

        boolean isQuickSettingHidden();

        boolean isAutoScaleEnabled();

        void openQuickSetting();
    }

    public interface BubbleCallback {
        boolean isBubbleEnabled();

        void hideBubble();

        void refreshBubble();
    }

    public interface BestViewListener {
        /**
         * The flag tells whether the best-view control can be tapped.
         */
        void onBestViewChanged(boolean tapable);
    }

    public interface NaviStatusListener {
        void onNaviStatusChanged(int status);
    }

    public interface StartNavClickListener {
        void onStartNavClick();
    }

    public interface BottomHeightProvider {
        int getBottomHeight();
    }

    public interface RouteChangeListener {
        void onRouteChanged(NavRoute route, String reason);

        /**
         * A failure carries only the route id, with no route or reason.
         */
        void onRouteChangeFailed(String routeId);
    }
}
