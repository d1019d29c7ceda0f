/* Stand-in for the camera QR scanner SDK: no scanner here, the request is only logged. */
package com.didi.sdk.business.api;

import android.app.Activity;

public class QrScanServiceProvider {

    private static final QrScanServiceProvider INSTANCE = new QrScanServiceProvider();

    public static QrScanServiceProvider getInstance() {
        return INSTANCE;
    }

    public void openScanner(Activity activity) {
        LogServiceProvider.getInstance().info("qrscan: scanner not available");
    }
}
