/*
 * Turns voice-message results into JavaScript calls inside a hybrid web container. Each finished
 * upload or local recording is wrapped as a JSON object holding the response text and a handler
 * name. That object is passed as the argument to the page's bridge callback function. Events are
 * ignored.
 */
package com.didi.sdk.foundation.hybrid.customer;

import com.didi.sdk.foundation.hybrid.view.HybridWebContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class JsVoiceCallback implements BaseHybridHandler.Callback {

    final HybridWebContainer hybridView;

    static final String CALLBACK_NAME = "window.didi.bridge._callback";

    public JsVoiceCallback(HybridWebContainer view) {
        hybridView = view;
    }

    @Override
    public void onVoiceUploadFinish(JSONObject response) {
        Map<String, String> map = new HashMap<>();
        // The response is stored as text, so the page gets a JSON string nested inside the outer
        // object, e.g. {"data":"{\"code\":0}","handlerName":"voiceUploadFinish"}.
        map.put("data", response.toString());
        map.put("handlerName", "voiceUploadFinish");
        JSONObject json = new JSONObject(map);
        callJs(CALLBACK_NAME, json);
    }

    @Override
    public void onVoiceLocalFinish(JSONObject response) {
        Map<String, String> map = new HashMap<>();
        map.put("data", response.toString());
        map.put("handlerName", "voiceLocalFinish");
        JSONObject json = new JSONObject(map);
        callJs(CALLBACK_NAME, json);
    }

    @Override
    public void onEvent(String result) {
    }

    private void callJs(String handlerName, JSONObject json) {
        // With null, the function is called with no arguments. Otherwise the JSON text goes
        // straight between the parentheses, e.g. javascript:window.didi.bridge._callback({...});.
        if (json == null) {
            hybridView.getWebView().getJavascriptBridge().executeJs("javascript:" + handlerName + "();");
        } else {
            hybridView.getWebView().getJavascriptBridge().executeJs("javascript:" + handlerName + "(" + json + ");");
        }
    }
}
