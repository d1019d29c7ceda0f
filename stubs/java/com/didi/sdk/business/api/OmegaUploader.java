/* Stand-in for the Omega analytics upload: writes each event to the log instead of sending it. */
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.Map;

class OmegaUploader {

    static void upload(String omegaHost, String eventId, Map<String, Object> params) {
        Log.i("Omega", eventId + " " + params);
    }
}
