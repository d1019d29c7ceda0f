/*
 * Wire enum for day/night mode. MapSettingProvider stores getValue plus one, so Auto becomes 1 and
 * NightOnly becomes 3.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum NightMode implements ProtoEnum {
    Auto(0),
    DayOnly(1),
    NightOnly(2);

    private final int value;

    NightMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
