package com.didi.map.sdk.sharetrack.entity;

/** A point of an order that the shared route passes (pick-up or drop-off). */
public class PassPoint extends OdPointInfo {
}
