/* Stand-in for the QR code scanning screen (camera preview + barcode decoder): there is no camera here, so it finishes at once without a result (RESULT_CANCELED). */
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
