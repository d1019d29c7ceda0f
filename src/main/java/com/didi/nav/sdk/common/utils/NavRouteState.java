package com.didi.nav.sdk.common.utils;

/** The state of the route being navigated. */
public class NavRouteState {
}
