/*
 * Holds static SDK state: the client app info and one event listener. Initialisation resets
 * ClientHelper and exports SafetyGodModule to FusionEngine under "OneSDKModule". Only the
 * two-argument init stores the app info, and that app info controls isInitialized and getAppInfo.
 * Reports go to the listener, if one is set.
 */
package com.didi.safety.shannon.hundredfiftyseventvcoeg;

import android.content.Context;
import android.text.TextUtils;

import com.didi.onehybrid.FusionEngine;
import com.didi.safety.god.ClientAppInfo;
import com.didi.safety.god.EventListener;
import com.didi.safety.god.fusion.SafetyGodModule;
import com.didichuxing.dfbasesdk.utils.ClientHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyGodSdk {

    private static ClientAppInfo clientAppInfo;
    private static EventListener listener;


    /**
     * Does not set clientAppInfo, so isInitialized stays false if only this overload is called.
     */
    @Deprecated
    public static void init(Context context) {
        ClientHelper.reset();
        FusionEngine.export("OneSDKModule", SafetyGodModule.class);

    }

    public static void init(Context context, ClientAppInfo clientAppInfo) {
        // Runs the registration first; passing a null clientAppInfo leaves the SDK uninitialized.
        init(context);
        SafetyGodSdk.clientAppInfo = clientAppInfo;
    }

    public static boolean isInitialized() {
        return clientAppInfo != null;
    }

    public static String getAppInfo() {
        // Callers must run the two-argument init first; otherwise this throws.
        if (!isInitialized()) throw new IllegalStateException("clientAppInfo==null!!!");
        return clientAppInfo.getAppInfo();
    }

    public static void setListener(EventListener listener) {
        SafetyGodSdk.listener = listener;
    }

    /**
     * Silently drops the event when no listener is set or the id is null or empty.
     */
    public static void report(String eventId) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        listener.report(eventId);
    }

    /**
     * Only a missing listener drops the call; empty or malformed JSON still reaches the listener
     * as a null JSONObject.
     */
    public static void reportJson(String params) {
        if (listener == null) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            if (!TextUtils.isEmpty(params)) {
                jsonObject = new JSONObject(params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.report(jsonObject);
    }
}
