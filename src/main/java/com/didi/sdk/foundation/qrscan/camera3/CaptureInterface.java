/*
 * Adapts the scan activity to the camera preview's callback interface, keeping camera id, zoom
 * factor and focus distance; the constructor restores them from a saved Bundle and saveState
 * writes them back under the same keys. Focus results, continuous focus moves, preview drawing and
 * camera errors are forwarded to a CameraUi built for the activity, while most other callbacks do
 * nothing and the queries return fixed values. release must be called to release that CameraUi.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;
import com.didi.sdk.foundation.qrscan.camera3.ui.CameraUi;

public class CaptureInterface implements com.didi.sdk.foundation.qrscan.camera3.preview.ApplicationInterface {
    private static final String TAG = "MyApplicationInterface";

    private final CaptureExtendActivity activity;
    
    /**
     * These three fields are the camera state that survives recreation; their defaults apply when
     * no saved state exists.
     */
    private int cameraId = 0;
    private int zoomFactor = 0;
    private float focusDistance = 0.0f;

    private boolean torchEnabled;

    private final CameraUi cameraUi;

    public CaptureInterface(CaptureExtendActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.cameraUi = new CameraUi(activity);

        // A null Bundle means a fresh start, so the field defaults stay; missing keys also fall
        // back to 0 or 0.0f.
        if (savedInstanceState != null) {
            this.cameraId = savedInstanceState.getInt("cameraId", 0);
            this.zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
            this.focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);
        }
    }

    /**
     * 保存摄像头状态
     */
    public void saveState(Bundle state) {
        // Keys must match the ones read in the constructor, or restored state silently falls back
        // to defaults.
        state.putInt("cameraId", this.cameraId);
        state.putInt("zoom_factor", this.zoomFactor);
        state.putFloat("focus_distance", this.focusDistance);
    }

    public void release() {
        if (cameraUi != null) {
            cameraUi.release();
        }
    }

    /**
     * 获取扫码UI
     *
     * @return 扫码UI
     */
    public CameraUi getCameraUi() {
        return cameraUi;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public boolean hundredfiftysevenzalbwlln() {
        return false;
    }

    @Override
    public boolean hundredfiftysevenalekxbsid() {
        return true;
    }
    @Override
    public int getCameraId() {
        return this.cameraId;
    }
    @Override
    public float getFocusDistance() {
        return this.focusDistance;
    }

    @Override
    public void hundredfiftysevenkagzcbx() {
        // Both this callback and the next one report a camera error to the UI.
        cameraUi.onCameraError();
    }

    @Override
    public void hundredfiftysevencgkpfkod() {
        cameraUi.onCameraError();
    }

    @Override
    public void hundredfiftysevenhijrp() {

    }

    @Override
    public void hundredfiftysevenvzwshqedx() {

    }

    @Override
    public void hundredfiftysevenbsfbpx() {

    }

    @Override
    public void hundredfiftysevenbempq() {

    }

    @Override
    public void hundredfiftysevenngomqtzdo(boolean enabled) {

    }

    @Override
    public void hundredfiftyseventvcoeg(int value) {

    }

    @Override
    public void hundredfiftyseventvcoeg(String s, boolean enabled) {

    }

    @Override
    public void hundredfiftyseventvcoeg(MotionEvent e) {

    }

    @Override
    public String hundredfiftysevenkokcbw() {
        return "0";
    }

    @Override
    public String hundredfiftyseventvcoeg(boolean momentary) {
        return "";
    }

    @Override
    public Pair<Integer, Integer> hundredfiftysevendrruu() {
        return null;
    }

    @Override
    public void onContinuousFocusMoved(boolean success) {
        this.cameraUi.onContinuousFocusMoved(success);
    }

    @Override
    public void onDrawPreview(Canvas canvas) {
        this.cameraUi.onDrawPreview(canvas);
    }

    @Override
    public void onFocusCompleted(boolean success, boolean takePhoto) {
        // Only a failed focus with the torch on switches the torch off through the activity and
        // clears the flag, so later failures make no further setTorch calls; the UI hears every
        // result, success or not.
        if (!success && this.torchEnabled) {
            activity.setTorch(false);
            this.torchEnabled = false;
        }

        this.cameraUi.onFocusCompleted(success);
    }

    @Override
    public void setCameraId(int cameraId) {
        // These setters only store the value, which saveState then persists.
        this.cameraId = cameraId;
    }

    @Override
    public void setZoomFactor(int zoom_factor) {
        this.zoomFactor = zoom_factor;
    }

    @Override
    public void setFocusDistance(float focus_distance) {
        this.focusDistance = focus_distance;
    }

    @Override
    public boolean hundredfiftysevenfxhtoizn() {
        return false;  
    }

}
