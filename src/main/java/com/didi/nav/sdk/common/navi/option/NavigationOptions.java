package com.didi.nav.sdk.common.navi.option;

/** Options a navigation session is created with. */
public class NavigationOptions {
}
