/*
 * Two listener interfaces, each with the same single method, called when a toggle changes.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * 开关变化的监听
 */
public interface ToggleApi {

    interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    interface ToggleChangeListener {
        void onToggleChanged(IToggle toggle);
    }
}
