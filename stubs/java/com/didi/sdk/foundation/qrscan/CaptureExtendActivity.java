/* Stand-in for the QR scanning screen with camera preview and torch: there is no camera here, so it only keeps the
   torch state it is asked for. */
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

public class CaptureExtendActivity extends Activity {

    private boolean torchOn;

    /** Turns the camera torch on or off. */
    public void setTorch(boolean on) {
        torchOn = on;
    }
}
