/*
 * Wire protobuf enum of the app's foreground state for DriverStatus; Background is written as 0
 * and Active as 1.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.ProtoEnum;

public enum enumAppState implements ProtoEnum {
    Background(0),
    Active(1);

    private final int value;

    enumAppState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
