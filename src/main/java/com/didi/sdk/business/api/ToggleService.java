/*
 * Hands out toggles by name through the shared ToggleManager, so the results come from its
 * per-namespace cache.
 */
package com.didi.sdk.business.api;

/**
 * 开关读取
 */
public class ToggleService {

    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public ToggleServiceProvider.Toggle get(String name) {
        return ToggleManager.getInstance().getToggle(name);
    }
}
