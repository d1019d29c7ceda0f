/* Stand-in for the door-god capture engine (camera preview, native card detector, video recorder): the camera
   opens only when the device has one; no frame is detected or recorded here, so no callback fires. */
package com.didi.safety.god.ui;

import android.hardware.Camera;

import java.io.File;

public class CardDetection {
    /** Starts capturing the card; false when no camera could be opened. */
    public boolean start(Callback callback) {
        return Camera.getNumberOfCameras() > 0;
    }

    public void stop() {
    }

    /** What the engine reports to its page. */
    public interface Callback {
        void onWrongCardDetected();

        void onNoGoodQuality(int reason);

        void onPositionError(int reason, boolean needCenter);

        void onDetectionFinished(PicInfo pic, PicInfo screen0, PicInfo screen1, VideoInfo video,
                                 ImageDetector.DetectionResult result, boolean needCenter, int width, int height);
    }

    /** A captured picture (JPEG), the card's box in it and its quality scores. */
    public static class PicInfo {
        public byte[] imageData;
        public int x1;
        public int y1;
        public int x2;
        public int y2;
        public float qualityScore;
        public float blurScore;
        public float reflectionScore;
        public String license;
        public boolean noGoodQualityThreeTimes;

        public boolean hasCropRect() {
            return x2 > x1 && y2 > y1;
        }

        public String toInfoString() {
            return x1 + "," + y1 + "," + x2 + "," + y2 + ", q=" + qualityScore + ", b=" + blurScore + ", r=" + reflectionScore;
        }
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
}
