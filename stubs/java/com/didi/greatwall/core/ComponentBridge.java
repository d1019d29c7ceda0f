/* Stand-in for the GreatWall component bridge (DiDi's verification-component host): no component host runs
   here, so a component's result is only logged. */
package com.didi.greatwall.core;

import android.util.Log;

import org.json.JSONObject;

public final class ComponentBridge {
    private static final ComponentBridge INSTANCE = new ComponentBridge();

    private ComponentBridge() {
    }

    public static ComponentBridge getInstance() {
        return INSTANCE;
    }

    public void notifyResult(String component, int code, JSONObject result) {
        Log.i("ComponentBridge", component + " -> " + code + " " + result);
    }
}
