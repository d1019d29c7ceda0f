/*
 * Protobuf enum of the map view mode: follow the car (wire value 0) or north up (1).
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum ViewMode implements ProtoEnum {
    FollowCar(0),
    North(1);

    private final int value;

    ViewMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
