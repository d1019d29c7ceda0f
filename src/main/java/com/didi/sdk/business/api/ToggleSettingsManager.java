package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system location toggle page.
 */
public class ToggleSettingsManager {

    private static final ToggleSettingsManager INSTANCE = new ToggleSettingsManager();

    public static ToggleSettingsManager getInstance() {
        return INSTANCE;
    }

    /** Opens the location settings page; runs [onFail] when no page can be opened. */
    public void openToggle(Activity activity, Runnable onFail) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            if (onFail != null) {
                onFail.run();
            }
        }
    }
}
