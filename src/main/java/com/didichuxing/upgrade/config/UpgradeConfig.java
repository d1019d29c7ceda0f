package com.didichuxing.upgrade.config;

/** What the upgrade notifications show; set by the app. */
public class UpgradeConfig {
    public static Params params;

    public interface Params {
        int getIconResId();

        String getTitle();

        String getContent();

        String getSubText();
    }
}
