/* Stand-in for the native detector's frame result: nothing is recognized, only the frame's size and
   mean luma are known. */
package com.didi.sec.algo;

public class DetectionResult {
    public final int width;
    public final int height;
    public final float brightness;

    public DetectionResult(int width, int height, float brightness) {
        this.width = width;
        this.height = height;
        this.brightness = brightness;
    }
}
