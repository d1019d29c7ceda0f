package com.didi.nav.sdk.common.utils;

/** Helper the navigation window keeps for the guided route (holds no state of its own yet). */
public class RouteHelper {
}
