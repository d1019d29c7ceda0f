/* Stand-in for the customer-service (kefu) SDK's voice-message helper: there is no recorder, uploader or player
   here, so a sent message is not uploaded and a received voice message is reported as played at once. */
package com.didi.kefu;

import android.app.Activity;

import org.json.JSONObject;

public class VoiceMessageHelper {
    private final VoiceMessageListener listener;

    public VoiceMessageHelper(VoiceMessageListener listener, Activity activity) {
        this.listener = listener;
    }

    /** Send a voice message. */
    public void sendMessage(JSONObject message) {
    }

    /** Play a received voice message. */
    public void playMessage(JSONObject message) {
        listener.onVoiceLocalFinish(message);
    }

    /** Resume. */
    public void onResume() {
    }

    /** Pause. */
    public void onPause() {
    }

    /** Stop. */
    public void onStop() {
    }

    /** Destroy. */
    public void onDestroy() {
    }
}
