package com.didi.common.navigation.data;

/** A located fix: position plus heading, where it came from, how exact it is and when. */
public class NavLocation extends LocationInfo {
    public float direction;
    public String provider;
    public float accuracy;
    public long time;
}
