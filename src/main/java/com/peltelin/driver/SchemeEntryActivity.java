package com.peltelin.driver;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.launcher.LauncherActivity;

/**
 * The app's links (peltelindriver:// and kfdriver://) that {@link SchemeManager} routes: it hands the link over
 * and finishes. Before the app has started, the launcher (privacy and login) opens instead, with the link, which
 * home hands to SchemeManager once it opens.
 */
public class SchemeEntryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SchemeManager.getInstance().isEnabled()) {
            SchemeManager.getInstance().processSchemeUri(this, getIntent().getData());
        } else {
            LauncherActivity.start(this, new Intent().setData(getIntent().getData()));
        }
        finish();
    }

    /** A link SchemeManager hands back to the app's pages that would come here again has no page: none opens. */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        ComponentName target = intent.resolveActivity(getPackageManager());
        if (target != null && getClass().getName().equals(target.getClassName())) {
            throw new ActivityNotFoundException(String.valueOf(intent.getData()));
        }
        super.startActivity(intent, options);
    }
}
