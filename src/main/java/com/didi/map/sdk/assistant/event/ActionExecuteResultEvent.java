package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/** An assistant action was run. */
public class ActionExecuteResultEvent {
    public ActionResult result;
}
