/*
 * Protobuf enum for a location fix's origin. getValue gives the wire number, which is 0 for GPS
 * and 1 for Network.
 */
package com.didi.nav.sdk.driver.psglocation.pb;

import com.squareup.wire.ProtoEnum;

public enum LocationSource implements ProtoEnum {
    GPS(0),
    Network(1);

    private final int value;

    LocationSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
