package com.didi.nav.sdk.common.utils;

import android.content.Context;

/** The nav settings of a navigation session. */
public class NavSettings {

    private final Context context;

    public NavSettings(Context context) {
        this.context = context;
    }
}
