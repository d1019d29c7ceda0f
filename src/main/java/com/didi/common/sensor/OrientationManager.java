/*
 * Process-wide adapter that subscribes OrientationListener objects to the navigation SDK's
 * orientation manager. Each listener is wrapped once in a stored OrientationCallback, and adding
 * the same listener twice is ignored. The first getInstance call creates the instance and fixes
 * its context; later calls ignore their argument.
 */
package com.didi.common.sensor;

import android.content.Context;

import com.didi.nav.driving.sdk.orientation.OrientationCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 方向传感器的监听：传感器由导航 SDK 的 OrientationManager 读取
 */
public class OrientationManager {

    private static OrientationManager instance;

    private final Context context;
    private final Map<OrientationListener, OrientationCallback> callbacks = new HashMap<>();

    private OrientationManager(Context context) {
        this.context = context;
    }

    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationManager(context);
        }
        return instance;
    }

    public void addOrientationListener(OrientationListener listener) {
        if (callbacks.containsKey(listener)) {
            return;
        }
        // The method reference creates a new object on each call, so the callback is kept in the
        // map and removal hands the SDK that same instance.
        OrientationCallback callback = listener::onOrientationChanged;
        callbacks.put(listener, callback);
        com.didi.nav.driving.sdk.orientation.OrientationManager.getInstance(context).addListener(callback);
    }

    public void removeOrientationListener(OrientationListener listener) {
        // A listener that was never added finds no callback, and nothing reaches the SDK.
        OrientationCallback callback = callbacks.remove(listener);
        if (callback != null) {
            com.didi.nav.driving.sdk.orientation.OrientationManager.getInstance(context).removeListener(callback);
        }
    }
}
