/* Stand-in for the navigation engine's route request host: what the engine gives a first-route request besides its points. */
package com.didi.hawiinav.v2.request.params;

public interface RouteRequestDelegate {
    /** The config the request is sent with. */
    RequestConfig getRequestConfig();
}
