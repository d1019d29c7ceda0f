/* Stand-in for the security (SafetyGod) SDK: callback the SDK uses to open pages and return results. */
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodCallback {
    void onUrlReady(String url);

    void onResult(JSONObject jsonObject);
}
