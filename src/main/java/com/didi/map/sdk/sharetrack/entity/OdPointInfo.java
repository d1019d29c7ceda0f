package com.didi.map.sdk.sharetrack.entity;

import com.didi.common.map.model.LatLng;

/** A pick-up or drop-off point of an order on the shared route (new API). */
public class OdPointInfo {
    public long orderId;
    public int odType;
    public LatLng point;
}
