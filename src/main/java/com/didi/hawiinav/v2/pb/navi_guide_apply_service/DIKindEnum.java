/*
 * Lists the display event kinds with their protobuf numbers 0 to 3; getValue returns the number
 * Wire writes on the wire.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.ProtoEnum;

/** What a display event shows. */
public enum DIKindEnum implements ProtoEnum {
    DIKind_None(0),
    DIKind_Destination(1),
    DIKind_Intersection(2),
    DIKind_Lane(3);

    private final int value;

    DIKindEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
