/*
 * Looks up the hot-map implementation through the service loader on each getInstance call; the
 * implementation opens the map from an Activity.
 */
package com.didi.sdk.business.core.hotmap.api;

import android.app.Activity;
import android.content.Context;

import com.didi.ph.serviceloader.ServiceLoader;

/**
 * 热力图
 */
public interface HotMapServiceProvider {

    static HotMapServiceProvider getInstance() {
        return ServiceLoader.load(HotMapServiceProvider.class);
    }

    void openHotMap(Activity activity);
}
