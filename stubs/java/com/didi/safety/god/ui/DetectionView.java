/* Stand-in for the capture SDK's camera preview + card detection view (camera and native detector): a camera
   opens only when the device has one; no frame is ever detected or recorded here, so no callback fires. */
package com.didi.safety.god.ui;

import android.content.Context;
import android.hardware.Camera;

import java.io.File;

public class DetectionView {
    private boolean cameraOpen;

    public DetectionView(Context context) {
    }

    public void start(Callback callback) {
    }

    public boolean openCamera(int algoType, String cardName, int picAutoDetect) {
        cameraOpen = Camera.getNumberOfCameras() > 0;
        return cameraOpen;
    }

    public boolean isCameraReady() {
        return cameraOpen;
    }

    public void startDetect(int algoType, String cardName, int picAutoDetect) {
    }

    public void stopDetect() {
    }

    public void pauseDetect() {
    }

    public void resumeDetect() {
    }

    public void startScanning() {
    }

    public void capture() {
    }

    public void turnOnTorch() {
    }

    public void turnOffTorch() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void hide() {
    }

    public void release() {
        cameraOpen = false;
    }

    /** What the detection view reports to its page. */
    public interface Callback {
        void onDetectStart(State state);

        void onFrameDetected(Frame originFrame, Frame croppedFrame, Frame originRectFrame, State state,
                             ImageDetector.DetectionResult detectionResult, boolean isBlurry, int bright, int segmentCount);

        void onProgress(int progress);

        void onError(DetectionError error);

        void onDetectCanceled();
    }

    /** The detection's state when a callback fires. */
    public static class State {
    }

    /** A recorded picture (JPEG) of the card. */
    public static class PictureInfo {
        public byte[] image;
        /** The picture was taken although its quality was low three times. */
        public boolean noGoodQ3Times;
    }

    /** The recorded video of the capture. */
    public static class VideoInfo {
        private final File file;

        public VideoInfo(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }

    /** A camera frame (NV21) and its size. */
    public static class Frame {
        public byte[] data;
        public int width;
        public int height;
    }
}
