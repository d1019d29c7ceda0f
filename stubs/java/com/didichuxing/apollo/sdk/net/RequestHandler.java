/* Stand-in for the Apollo remote toggles SDK: hook that decorates a toggles request. */
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
