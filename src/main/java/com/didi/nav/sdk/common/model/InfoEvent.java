package com.didi.nav.sdk.common.model;

/** An info event the navigation view reports. */
public class InfoEvent {
}
