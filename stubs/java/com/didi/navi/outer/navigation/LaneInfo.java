/* Stand-in for the navigation engine: the lane picture of the next junction (lanes, flags, picture). */
package com.didi.navi.outer.navigation;

import android.graphics.Bitmap;

import com.didi.map.outer.model.LatLng;

public class LaneInfo {
    public int startIndex;
    public LatLng mapPoint;
    public String flag;
    public String lane;
    public Bitmap laneBitmap;
    public int laneCount;
    public int emptyCount;
}
