package com.didi.nav.sdk.common.model;

/** The navigation state an order page's traffic listener is told of. */
public class NavStatusInfo {
}
