/*
 * A static, mutable slot for the notification icon and texts, null until assigned.
 */
package com.didichuxing.upgrade.config;

public class UpgradeConfig {

    /** What the upgrade notifications show */
    public static Params params;

    public interface Params {
        int getIconResId();

        String getTitle();

        String getContent();

        String getSubText();
    }
}
