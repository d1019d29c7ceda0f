/*
 * Contract for a customer-service chat handler. Subclasses send and receive chat messages, follow
 * host lifecycle calls, and report voice results and events through the shared Callback.
 */
package com.didi.sdk.foundation.hybrid.customer;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 客服对话的 Hybrid 的抽象基类
 */
public abstract class BaseHybridHandler {

    protected final Callback callback;

    /**
     * The activity is accepted but not stored here; subclasses pass it on themselves.
     */
    protected BaseHybridHandler(Callback callback, Activity activity) {
        this.callback = callback;
    }

    public interface Callback {

        void onEvent(String type);

        void onVoiceUploadFinish(JSONObject code);

        void onVoiceLocalFinish(JSONObject code);

    }

    public abstract void sendMessage(JSONObject jsonObject);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void receiveMessage(JSONObject jsonObject);

}
