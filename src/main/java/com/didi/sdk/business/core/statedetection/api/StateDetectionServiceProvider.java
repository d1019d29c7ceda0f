/*
 * Service interface for opening the state detection page; getInstance resolves the implementation
 * through ServiceLoader.
 */
package com.didi.sdk.business.core.statedetection.api;

import android.app.Activity;
import android.content.Context;

import com.didi.ph.serviceloader.ServiceLoader;

/**
 * 出车检测
 */
public interface StateDetectionServiceProvider {

    static StateDetectionServiceProvider getInstance() {
        return ServiceLoader.load(StateDetectionServiceProvider.class);
    }

    void openStateDetection(Context context, int carType);
}
