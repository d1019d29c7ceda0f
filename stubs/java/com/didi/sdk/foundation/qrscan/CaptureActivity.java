/* Stand-in for the QR code scanning screen (camera preview + barcode decoder): it asks for the camera as the scanner does (the app's scan-code permission, CameraPermission.getOnScanCode), but there is no camera here, so once answered it finishes without a result (RESULT_CANCELED). */
package com.didi.sdk.foundation.qrscan;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.PermissionTracker;
import com.didi.sdk.foundation.permission.model.CameraPermission;

public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        PermissionTracker.getInstance().requestPermission(this, CameraPermission.get().getOnScanCode(),
                new PermissionServiceProvider.RequestCallback() {
                    @Override
                    public void onGranted(PermissionServiceProvider.Permission permission) {
                        finish();
                    }

                    @Override
                    public void onDenied(PermissionServiceProvider.Permission permission) {
                        finish();
                    }
                });
    }
}
