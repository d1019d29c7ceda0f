package com.didi.map.sdk.sharetrack.entity;

import com.didi.common.map.model.LatLng;

/** A pick-up or drop-off point of an order on the shared route. */
public class OrderOdPoint {
    public long orderId;
    public int odType;
    public LatLng point;
}
