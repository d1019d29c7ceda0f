package com.didi.nav.sdk.common.model;

/** Time (ETA) and distance (EDA) left on one of several routes. */
public class MultiRouteEtaEdaInfo {
}
