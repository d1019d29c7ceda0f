/*
 * Declares no fields or methods, so an instance carries nothing beyond what Object gives.
 */
package com.didi.map.sdk.maprouter;

public class NavigationRoute {
}
