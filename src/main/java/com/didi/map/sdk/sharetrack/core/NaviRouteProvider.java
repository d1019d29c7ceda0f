/*
 * Empty route-provider interface in the core package that declares no methods.
 */
package com.didi.map.sdk.sharetrack.core;

public interface NaviRouteProvider {
}
