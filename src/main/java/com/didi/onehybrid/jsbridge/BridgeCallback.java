package com.didi.onehybrid.jsbridge;

import org.json.JSONObject;

/** A JS page's callback that takes one JSON result. */
public interface BridgeCallback {
    void onCallBack(JSONObject result);
}
