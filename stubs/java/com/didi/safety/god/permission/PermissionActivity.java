/* Stand-in for the SafetyGod security SDK's camera-permission and capture pages: no camera or SDK page exists
 * here, so nothing opens; the last request it was started with is kept. */
package com.didi.safety.god.permission;

import android.content.Context;

import org.json.JSONObject;

public final class PermissionActivity {
    public static JSONObject lastRequest;

    private PermissionActivity() {
    }

    public static void start(Context context, JSONObject request) {
        lastRequest = request;
    }

    public static void startWithContext(Context context, JSONObject request) {
        lastRequest = request;
    }
}
