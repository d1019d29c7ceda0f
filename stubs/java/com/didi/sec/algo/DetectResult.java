/* Stand-in for the native detector's still-image result: the card label, its box score and quality scores. */
package com.didi.sec.algo;

public class DetectResult {
    public int label;
    public float score;
    public float blurScore;
    public float reflectionScore;
    public int x1;
    public int y1;
    public int x2;
    public int y2;
}
