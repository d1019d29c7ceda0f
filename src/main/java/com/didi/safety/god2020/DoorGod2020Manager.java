package com.didi.safety.god2020;

import com.didi.onehybrid.jsbridge.CallbackFunction;

/** The 2020 door-god flow's state: where its result goes (the JS callback of the page that started it). */
public final class DoorGod2020Manager {
    private static CallbackFunction resultCallback;

    private DoorGod2020Manager() {
    }

    public static void setResultCallback(CallbackFunction callback) {
        resultCallback = callback;
    }

}
