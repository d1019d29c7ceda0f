/*
 * Customer-service handler built on VoiceMessageHelper. The constructor creates the helper with a
 * listener that forwards upload, local-finish and event notifications to the given Callback. Every
 * abstract method delegates directly to the same-named helper method, except incoming messages,
 * which go to the helper's playMessage.
 */
package com.didi.sdk.foundation.hybrid.customer;

import android.app.Activity;

import com.didi.kefu.VoiceMessageHelper;
import com.didi.kefu.VoiceMessageListener;

import org.json.JSONObject;

public class KefuHybridHandler extends BaseHybridHandler {

    private final VoiceMessageHelper kefu;

    /**
     * Package-private, so only code in this package, such as the lifecycle subclass, can create
     * one.
     */
    KefuHybridHandler(final Callback callback, Activity activity) {
        super(callback, activity);
        // The listener captures the constructor's callback parameter, which is the same object the
        // base class stores.
        kefu = new VoiceMessageHelper(new VoiceMessageListener() {
            @Override
            public void onVoiceUploadFinish(JSONObject jsonObject) {
                callback.onVoiceUploadFinish(jsonObject);
            }

            @Override
            public void onVoiceLocalFinish(JSONObject jsonObject) {
                callback.onVoiceLocalFinish(jsonObject);
            }

            @Override
            public void onEvent(String type) {
                callback.onEvent(type);
            }
        }, activity);
    }

    @Override
    public void sendMessage(JSONObject jsonObject) {
        kefu.sendMessage(jsonObject);
    }

    @Override
    public void onPause() {
        kefu.onPause();
    }

    @Override
    public void onStop() {
        kefu.onStop();
    }

    @Override
    public void receiveMessage(JSONObject jsonObject) {
        // Incoming messages are played, not sent.
        kefu.playMessage(jsonObject);
    }

    @Override
    public void onResume() {
        kefu.onResume();
    }

    @Override
    public void onDestroy() {
        kefu.onDestroy();
    }
}
