/*
 * Declares the calls the navigation view's controls make on the navigation window: full screen and
 * zoom reset, close and data retry, reporting, the voice assistant card and its audio permission,
 * quick settings and day/night mode. The nested interfaces are small hooks for a main-road
 * indicator, dismiss events, card close/retry and a hideable bottom panel. StatusListener and
 * EventListener declare no methods.
 */
package com.didi.nav.sdk.common.navigation.view;

import com.didi.map.sdk.assistant.AssistantCardInfo;

/** What the navigation view's buttons and cards ask of the navigation window. */
public interface NavigationPresenter {

    void fullScreen(int state);

    void resetToDefaultZoom();

    void onCloseClick();

    void onDataRetryClick();

    void onClickReport();

    void setAudioPermissionForbidden(boolean audioPermissionForbidden);

    void onClickVoiceAssistIcon();

    void onShowVoiceAssistCard(String avatarPath, boolean needUpload, AssistantCardInfo cardInfo);

    void pauseQuitVoiceAssistView();

    void onClickQuickSetting();

    void onClickMjoQuitBtn();

    void setDayNightMode(boolean hasSettingsPanel, boolean isViewDay);

    interface MainRoadState {
        void hide();

        boolean isVisible();
    }

    interface DismissListener {
        void onDismiss();
    }

    interface CardListener {
        void onClose();

        void onRetry();
    }

    interface BottomPanel {
        void hide();
    }

    interface StatusListener {
    }

    interface EventListener {
    }
}
