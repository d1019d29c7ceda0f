/* Stand-in for the speech engine (wake word and speech recognition): no recogniser runs here, so the driver is never heard and no text is recognised. */
package com.didi.map.sdk.assistant.voice;

import android.content.Context;

import com.didi.map.sdk.assistant.VoiceAssistantManager;
import com.didi.map.sdk.assistant.VoiceCallback;

public class VoiceEngine {

    public VoiceEngine(VoiceAssistantManager manager, VoiceCallback callback) {
    }

    public void startWakeUp(Context context) {
    }

    public void stopWakeUp() {
    }

    public void startRecognize(Context context) {
    }

    public void cancel() {
    }

    public void stop() {
    }

    public void release() {
    }
}
