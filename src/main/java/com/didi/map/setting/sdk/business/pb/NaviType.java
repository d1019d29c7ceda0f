/*
 * Wire enum of navigation choices. getValue is the number sent on the wire and also the index into
 * MapSettingProvider's package table.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum NaviType implements ProtoEnum {
    NativeMap(0),
    GaodeMap(1),
    BaiduMap(2),
    GaodeNavi(3),
    BaiduNavi(4),
    Unknown(5);

    private final int value;

    NaviType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
