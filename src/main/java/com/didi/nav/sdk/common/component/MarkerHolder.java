package com.didi.nav.sdk.common.component;

/** Holds the markers of the navigation controller. */
public class MarkerHolder {
}
