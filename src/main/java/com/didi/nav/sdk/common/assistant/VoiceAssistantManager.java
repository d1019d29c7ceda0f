package com.didi.nav.sdk.common.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.RecordPermissionChecker;
import com.didi.nav.sdk.NavSdkManager;

/** The nav SDK's entry to the map voice assistant. */
public final class VoiceAssistantManager {

    private static final VoiceAssistantManager INSTANCE = new VoiceAssistantManager();

    private VoiceAssistantManager() {
    }

    public static VoiceAssistantManager getInstance() {
        return INSTANCE;
    }

    /** Whether the microphone may not be used. */
    public boolean isPermissionForbidden() {
        Context context = NavSdkManager.getInstance().getContext();
        return context == null || !new RecordPermissionChecker(context).hasRecordPermission();
    }

    /** Stops listening for the wake word before the driver starts the assistant by hand. */
    public void prepare() {
        Context context = NavSdkManager.getInstance().getContext();
        if (context != null) {
            com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context).pauseVoiceAssistant();
        }
    }

    public void start(Context context, boolean manual) {
        com.didi.map.sdk.assistant.VoiceAssistantManager assistant =
                com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context);
        if (manual) {
            assistant.manualWakeUpVoiceAssistant();
        } else {
            assistant.startAssistant();
        }
    }

    /** The card is gone: listen for the wake word again. */
    public void onCardDismiss(int action) {
        Context context = NavSdkManager.getInstance().getContext();
        if (context != null) {
            com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context).startAssistant();
        }
    }
}
