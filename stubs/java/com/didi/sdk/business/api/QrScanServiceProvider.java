/* Stand-in for the camera QR scanner SDK: it opens the scanning screen (CaptureActivity, itself a stand-in without a camera). */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.foundation.qrscan.CaptureActivity;

public class QrScanServiceProvider {

    private static final QrScanServiceProvider INSTANCE = new QrScanServiceProvider();

    public static QrScanServiceProvider getInstance() {
        return INSTANCE;
    }

    public void openScanner(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }
}
