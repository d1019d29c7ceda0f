/* Stand-in for the scanning screen's camera UI (scan frame and focus hints drawn over the preview): no preview runs
   here, so there is nothing to draw or show. */
package com.didi.sdk.foundation.qrscan.camera3.ui;

import android.app.Activity;
import android.graphics.Canvas;

public class CameraUi {

    public CameraUi(Activity activity) {
    }

    /** Shows that the camera could not be opened or its preview started. */
    public void onCameraError() {
    }

    /** Shows the end of a focus attempt. */
    public void onFocusCompleted(boolean success) {
    }

    /** Shows the end of a continuous-focus move. */
    public void onContinuousFocusMoved(boolean success) {
    }

    /** Draws the scan frame over the preview. */
    public void onDrawPreview(Canvas canvas) {
    }

    /** Releases the UI. */
    public void release() {
    }
}
