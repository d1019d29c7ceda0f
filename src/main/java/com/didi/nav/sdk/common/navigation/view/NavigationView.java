package com.didi.nav.sdk.common.navigation.view;

import com.didi.map.sdk.assistant.AssistantCardInfo;
import com.didi.nav.sdk.common.assistant.VoiceAssistCardListener;

/** The navigation view the navigation window drives (full-view button, 2D/3D, route overlay, voice assistant card). */
public interface NavigationView {

    OverlayView getOverlayView();

    void hideRouteOverlay();

    void hideVoiceAssistCard();

    void onEnter2D();

    void onEnter3D();

    void onVoiceAssistCardShown();

    void setAudioPermissionForbidden(boolean audioPermissionForbidden);

    void showFullViewButton(boolean show, int type);

    void showVoiceAssistCard(boolean night, String avatarPath, VoiceAssistCardListener listener, boolean needUpload, AssistantCardInfo cardInfo);

    /** The overlay (route detail) shown over the map. */
    interface OverlayView {
        void onClose();

        void onFullView();
    }
}
