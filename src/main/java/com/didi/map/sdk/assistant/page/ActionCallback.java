/*
 * Receives the ActionResult of an action through a single onResult call.
 */
package com.didi.map.sdk.assistant.page;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionCallback {
    void onResult(ActionResult result);
}
