package com.didi.map.sdk.assistant.callback;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/** Runs the action the assistant understood. */
public interface ActionListener {
    void onAction(ActionResult result);
}
