package com.didi.nav.sdk.driver.data;

/** Why the engine is asked for a route: to draw it on the page or to navigate along it. */
public enum NavSource {
    DRAW(1),
    NORMAL_NAV(2);

    private final int code;

    NavSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }
}
