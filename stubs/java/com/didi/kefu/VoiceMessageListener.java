/* Stand-in for the customer-service (kefu) SDK's voice-message listener type. */
package com.didi.kefu;

import org.json.JSONObject;

public interface VoiceMessageListener {
    /** A voice message was uploaded. */
    void onVoiceUploadFinish(JSONObject response);

    /** A voice message was played locally. */
    void onVoiceLocalFinish(JSONObject response);

    /** An event of the voice helper. */
    void onEvent(String type);
}
