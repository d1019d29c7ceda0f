package com.didi.nav.sdk.common.traffic;

/** Told about the traffic of the route shown. */
public interface TrafficListener {
}
