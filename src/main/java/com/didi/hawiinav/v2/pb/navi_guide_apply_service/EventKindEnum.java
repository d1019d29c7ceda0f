/*
 * Lists guidance event kinds (none, display and voice), numbered 0 to 2 for the protobuf encoding
 * through getValue.
 */
package com.didi.hawiinav.v2.pb.navi_guide_apply_service;

import com.squareup.wire.ProtoEnum;

/** What a guidance event is. */
public enum EventKindEnum implements ProtoEnum {
    EventKind_None(0),
    EventKind_Display(1),
    EventKind_Voice(2);

    private final int value;

    EventKindEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
