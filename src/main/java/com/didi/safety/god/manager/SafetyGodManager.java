package com.didi.safety.god.manager;

import com.didi.safety.god.api.SafetyGod;

/**
 * Holds the SDK's page config (one for the running flow); the theme/style is the one the app passed to
 * SafetyGod.initialize (1 kf, 4 hh).
 */
public final class SafetyGodManager {
    private static final SafetyGodManager INSTANCE = new SafetyGodManager();

    private final Config config = new Config();

    private SafetyGodManager() {
    }

    public static SafetyGodManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        config.themeType = SafetyGod.getStyle();
        config.styleType = config.themeType;
        return config;
    }

    public static class Config {
        public int themeType;
        public int styleType;
        /** Seconds of the recording countdown once a card is recognized. */
        public int countdownSeconds = 3;
        public boolean guideShown;
        public boolean guidePageSwitch;
        public boolean confirmUploadPageSwitch;
        public String outlineUrl;
        /** 1 guide page, 2 detect page. */
        public int pageState;
    }
}
