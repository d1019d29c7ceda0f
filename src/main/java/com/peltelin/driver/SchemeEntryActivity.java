package com.peltelin.driver;

import android.app.Activity;
import android.os.Bundle;

import com.peltelin.driver.launcher.LauncherActivity;

/**
 * The app's links (peltelindriver:// and kfdriver://) that {@link SchemeManager} routes: it hands the link over
 * and finishes. Before the app has started, the launcher (privacy and login) opens instead.
 */
public class SchemeEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SchemeManager.getInstance().isEnabled()) {
            SchemeManager.getInstance().processSchemeUri(this, getIntent().getData());
        } else {
            LauncherActivity.start(this, null);
        }
        finish();
    }
}
