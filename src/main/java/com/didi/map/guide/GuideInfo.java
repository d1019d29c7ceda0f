/*
 * Mutable record of one guidance sample held in public fields: current and target coordinates,
 * accuracy, speed, road and title text, icon URL, camera zoom and pitch, and status codes.
 * Instances start with the defaults below or are filled from another instance through copyFrom.
 */
package com.didi.map.guide;

import com.didi.hawaii.utils.HWSystem;

public class GuideInfo {

    public static final int MODE_ACTIVE = 0;
    public static final int MODE_NONE = -1;

    public static final int MODE_DEFAULT = 2;
    public int type = -1;

    public double latitude = 0;
    public double longitude = 0;
    public double targetLatitude = 0.0D;
    public double targetLongitude = 0.0D;
    @Deprecated
    public double altitude = 0;
    public double accuracy = 0;
    public double speed = 0;
    public int level = 0;
    public String nextRoad = null;
    public String title = null;
    public String iconUrl = null;

    public long elapsedTime = 0;
    /**
     * Set when the object is created; the copy constructor then overwrites it with the source's
     * timestamp.
     */
    public long timestamp = HWSystem.currentTime();
    public float zoom = -1;
    public float pitch = -1;
    public int status = -1;
    public int priority = 0;
    public int sign = -1;

    public GuideInfo() {
    }

    /**
     * Field initializers run before copyFrom, so the copy keeps altitude and priority at 0 rather
     * than the source's values; a null source throws NullPointerException.
     */
    public GuideInfo(GuideInfo guideInfo) {
        this.copyFrom(guideInfo);
    }

    // Copies every field except altitude and priority.
    public void copyFrom(GuideInfo x) {
        this.type = x.type;
        this.latitude = x.latitude;
        this.longitude = x.longitude;
        this.targetLatitude = x.targetLatitude;
        this.targetLongitude = x.targetLongitude;
        this.accuracy = x.accuracy;
        this.level = x.level;
        this.nextRoad = x.nextRoad;
        this.title = x.title;
        this.iconUrl = x.iconUrl;
        this.speed = x.speed;
        this.elapsedTime = x.elapsedTime;
        this.status = x.status;
        this.pitch = x.pitch;
        this.zoom = x.zoom;
        this.sign = x.sign;
        this.timestamp = x.timestamp;
    }

}
