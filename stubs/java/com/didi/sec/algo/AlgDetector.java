/* Stand-in for the native door-god detector (card/car detection models in libalgo): no model runs here; a
   frame's result says only what the frame itself holds (its size and mean luma), nothing is recognized. */
package com.didi.sec.algo;

import java.io.File;

public class AlgDetector {
    private String modelDir;

    /** Loads the models from {@code dir}; true when the directory is there. */
    public boolean init(String dir) {
        modelDir = dir;
        return dir != null && new File(dir).isDirectory();
    }

    public long GetModelVersion(int type) {
        return 0;
    }

    public void uninit() {
        modelDir = null;
    }

    /** No native watermark here: -1 (not marked). */
    public int addWaterMark(byte[] image, int width, int height, byte[] dataWaterMark, int waterMarkSize) {
        return -1;
    }

    /** No native image task here: -1 (nothing written). */
    public int process(byte[] srcData, int offsetIn, int length, byte[] target, int offOut) {
        return -1;
    }

    /** No model recognizes a card in a still picture here: null. */
    public DetectResult detectImage(byte[] pixels, int width, int height) {
        return null;
    }

    /** No native hidden mark here: -1 (not marked). */
    public int addMark(byte[] template, int angle, int side, byte[] image, int mode) {
        return -1;
    }

    public DetectionResult detect(byte[] yuv, int width, int height) {
        return detectFrame(yuv, width, height);
    }

    public DetectionResult detectFrame(byte[] yuv, int width, int height) {
        if (modelDir == null) {
            return null;
        }
        long sum = 0;
        int pixels = Math.min(width * height, yuv.length);
        for (int i = 0; i < pixels; i++) {
            sum += yuv[i] & 0xff;
        }
        return new DetectionResult(width, height, pixels == 0 ? 0f : (float) sum / pixels);
    }
}
