package com.didi.nav.sdk.common.util;

/** Helper of the navigation view over the engine adapter. */
public class NavHelper {
}
