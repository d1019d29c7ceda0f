package com.didi.nav.sdk.common;

/** Settings of the nav SDK that the pages pass to the engine. */
public final class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    /** The map (tile and route) provider: DiDi's own map. */
    private String mapType = "didi";

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public String getMapType() {
        return mapType;
    }
}
