/*
 * Wraps a Context and answers whether the RECORD_AUDIO permission is currently granted.
 */
package com.didi.map.sdk.assistant;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether the app may record the microphone. */
public class RecordPermissionChecker {
    private final Context context;

    public RecordPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Checks the grant at call time through ContextCompat, so a permission revoked later reads as
     * false on the next call.
     */
    public boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
