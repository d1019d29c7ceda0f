/* Stand-in for the camera preview's application interface: what the preview asks the scanning screen (context,
   camera id, focus distance, flash, preview size...) and what it tells it (camera errors, focus results, zoom,
   drawing over the preview). No camera preview runs here. */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

public interface ApplicationInterface {
    Context getContext();

    boolean hundredfiftysevenzalbwlln();

    boolean hundredfiftysevenalekxbsid();

    int getCameraId();

    float getFocusDistance();

    void hundredfiftysevenkagzcbx();

    void hundredfiftysevencgkpfkod();

    void hundredfiftysevenhijrp();

    void hundredfiftysevenvzwshqedx();

    void hundredfiftysevenbsfbpx();

    void hundredfiftysevenbempq();

    void hundredfiftysevenngomqtzdo(boolean enabled);

    void hundredfiftyseventvcoeg(int value);

    void hundredfiftyseventvcoeg(String s, boolean enabled);

    void hundredfiftyseventvcoeg(MotionEvent e);

    String hundredfiftysevenkokcbw();

    String hundredfiftyseventvcoeg(boolean momentary);

    Pair<Integer, Integer> hundredfiftysevendrruu();

    void onContinuousFocusMoved(boolean success);

    void onDrawPreview(Canvas canvas);

    void onFocusCompleted(boolean success, boolean takePhoto);

    void setCameraId(int cameraId);

    void setZoomFactor(int zoomFactor);

    void setFocusDistance(float focusDistance);

    boolean hundredfiftysevenfxhtoizn();
}
