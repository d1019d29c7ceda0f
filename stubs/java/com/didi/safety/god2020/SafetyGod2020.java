/* Stand-in for the SafetyGod 2020 SDK and its eID reader: there is no eID reader here, so the flow's K value is empty. */
package com.didi.safety.god2020;

import android.content.Context;

import com.didi.safety.god.SafetyGodHandler;
import com.didi.safety.god.sdk.SafetyGodSdk;

public final class SafetyGod2020 {

    private SafetyGod2020() {
    }

    public static void init(Context context) {
    }

    public static void setHandler(SafetyGodHandler handler) {
    }

    public static void start(SafetyGodSdk.SdkParams params, SafetyGodSdk.ResultListener listener,
                             KStringCallback callback, boolean hasRegisterCallback, String sourceType) {
        callback.onResult("");
    }

    /** Receives the eID K value. */
    public interface KStringCallback {
        void onResult(String kvalue);
    }
}
