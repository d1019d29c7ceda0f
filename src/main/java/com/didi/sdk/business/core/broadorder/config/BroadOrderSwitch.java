/*
 * Reads the kfdriver_broadorder_cache toggle from ToggleManager on every call; nothing is cached
 * here.
 */
package com.didi.sdk.business.core.broadorder.config;

import com.didi.sdk.business.api.ToggleManager;

/**
 * 播单缓存的开关（Apollo kfdriver_broadorder_cache）
 */
public final class BroadOrderSwitch {

    private BroadOrderSwitch() {
    }

    public static boolean isEnabled() {
        return ToggleManager.getInstance().getToggle("kfdriver_broadorder_cache").allow();
    }
}
