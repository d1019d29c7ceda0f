package com.didi.nav.sdk.common.navigation.view;

/** The panels a navigation view holds beside the map. */
public interface NavigationViewContract {

    interface SettingWindow {
        boolean isShowing();
    }

    interface BottomBar {
        void hide();
    }

    interface InfoPanel {
    }

    interface GuidePanel {
    }
}
