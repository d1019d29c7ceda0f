package com.didi.nav.sdk.params;

/** What a trip presenter is started with. */
public class NavigationParams {
}
