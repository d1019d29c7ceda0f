/*
 * Wire protobuf enum of the client OS for VisitorInfo; Android is written as 0 and IOS as 1.
 */
package com.didi.map.sdk.proto.driver;

import com.squareup.wire.ProtoEnum;

public enum enumOSType implements ProtoEnum {
    Android(0),
    IOS(1);

    private final int value;

    enumOSType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
