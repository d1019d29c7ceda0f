package com.didi.safety.god.manager;

import com.didi.safety.god.api.SafetyGod;

/** Holds the SDK's page config; the theme is the style the app passed to SafetyGod.initialize (1 kf, 4 hh). */
public final class SafetyGodManager {
    private static final SafetyGodManager INSTANCE = new SafetyGodManager();

    private SafetyGodManager() {
    }

    public static SafetyGodManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        Config config = new Config();
        config.themeType = SafetyGod.getStyle();
        return config;
    }

    public static class Config {
        public int themeType;
    }
}
