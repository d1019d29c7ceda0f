package com.didi.nav.sdk.common.hundredfiftysevendrruu;

/** Source of the turn icons of the route guidance. */
public class RouteInfo {
}
