package com.didi.nav.sdk;

import android.content.Context;

/** Holds what the nav SDK gets from the app at start: the application context and the host product. */
public final class NavSdkManager {

    private static final NavSdkManager INSTANCE = new NavSdkManager();

    private Context context;
    private boolean honghu;

    private NavSdkManager() {
    }

    public static NavSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean honghu) {
        this.context = context.getApplicationContext();
        this.honghu = honghu;
    }

    public Context getContext() {
        return context;
    }

    public boolean isHonghu() {
        return honghu;
    }
}
