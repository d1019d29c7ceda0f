/*
 * Reply to an understanding request, filled by Gson from the action endpoint's JSON, matching keys
 * to field names.
 */
package com.didi.map.sdk.assistant.net.action;

public class ActionResult {
    public String action;
    public String actionSkipTts;

    @Override
    public String toString() {
        return "ActionResult{action='" + action + "', actionSkipTts=" + actionSkipTts + "}";
    }
}
