package com.didi.nav.sdk.driver.data.event;

/** The message view over the order page was shown or hidden. */
public class MsgViewEvent {
    private final boolean show;

    public MsgViewEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
