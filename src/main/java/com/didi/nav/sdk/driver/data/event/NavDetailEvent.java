package com.didi.nav.sdk.driver.data.event;

/** The driver asked for the route detail of the order. */
public class NavDetailEvent {
}
