package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.ui.AssistantCardView;

/** Told when the driver acts on the voice assistant card (closes it or it times out). */
public class VoiceAssistCardListener {

    public void onCardAction(AssistantCardView cardView, int action) {
    }
}
