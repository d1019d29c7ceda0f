package com.didi.nav.sdk.common.util;

/** The route the navigation presenter is guiding along. */
public class NavigationRouteInfo {
}
