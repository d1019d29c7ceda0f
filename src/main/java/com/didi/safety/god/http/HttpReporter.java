/*
 * Sends a capture-flow event to the safety server as a JSON POST to the base url plus the report
 * path. The event's params are merged over the common params, and no callback is passed. The
 * overload that takes a context forwards to the same call.
 */
package com.didi.safety.god.http;

import android.content.Context;

import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.HashMap;
import java.util.Map;

/** Reports a capture-flow event (eventid / cmd, code, ...) with the flow's common params to the safety server. */
public final class HttpReporter {
    static final String REPORT = "/safety/god/report";

    private HttpReporter() {
    }

    public static void report(Map<String, Object> params) {
        // Copying leaves the shared common params untouched.
        Map<String, Object> event = new HashMap<>(SafetyHttp.getParams());
        // Caller keys replace common keys of the same name.
        event.putAll(params);
        NetRequest request = new NetRequest.Builder().url(SafetyHttp.getBaseUrl()).path(REPORT)
                .method(NetRequestType.POST_JSON).params(event).build();
        NetManager.getInstance().execute(request, null);
    }

    public static void report(Map<String, Object> params, Context context) {
        report(params);
    }
}
