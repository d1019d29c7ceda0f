package com.didi.nav.sdk.common.model;

/** An event of the navigation to show on the page: a text tip, or an engine event by code. */
public class NavEvent {
    /** Type of the events shown even without the route drawn. */
    public static final int TYPE_ALWAYS = 1;

    private final int code;
    private final int type;
    private final String payload;

    public NavEvent(String text) {
        this(0, TYPE_ALWAYS, text);
    }

    public NavEvent(int code, int type, String payload) {
        this.code = code;
        this.type = type;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }
}
