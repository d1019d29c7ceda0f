package com.didi.nav.sdk.common.component;

/** Parameters of the navigation controller. */
public class NavigationParams {
}
