package com.didi.nav.sdk.common.model;

/** An info item the navigation view shows, looked up by key. */
public class InfoItem {
}
