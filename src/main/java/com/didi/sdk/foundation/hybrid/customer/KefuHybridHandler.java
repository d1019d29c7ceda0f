package com.didi.sdk.foundation.hybrid.customer;

import android.app.Activity;

import com.didi.kefu.hundredfiftysevenngomqtzdo;
import com.didi.kefu.VoiceMessageListener;

import org.json.JSONObject;

public class KefuHybridHandler extends BaseHybridHandler {

    private final hundredfiftysevenngomqtzdo kefu;

    KefuHybridHandler(final Callback callback, Activity activity) {
        super(callback, activity);
        kefu = new hundredfiftysevenngomqtzdo(new VoiceMessageListener() {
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
        kefu.hundredfiftysevenvhfhu(jsonObject);
    }

    @Override
    public void onPause() {
        kefu.hundredfiftysevenfxhtoizn();
    }

    @Override
    public void onStop() {
        kefu.hundredfiftysevenvhfhu();
    }

    @Override
    public void receiveMessage(JSONObject jsonObject) {
        kefu.hundredfiftyseventvcoeg(jsonObject);
    }

    @Override
    public void onResume() {
        kefu.hundredfiftysevenspsmroz();
    }

    @Override
    public void onDestroy() {
        kefu.hundredfiftysevenngomqtzdo();
    }
}
