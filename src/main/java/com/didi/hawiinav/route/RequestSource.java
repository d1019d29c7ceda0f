/*
 * What RequestManager reads: init requires a non-empty name, an HTTP client, request info and
 * north mode.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.core.engine.state.CoreState;

public interface RequestSource {
    String getName();
    RequestInfo getRequestInfo();
    int getVersion();
    HttpClient getHttpClient();
    boolean isDayMode();
    NorthMode getNorthMode();
    boolean isNavigating();
    CoreState getCoreState();
}
