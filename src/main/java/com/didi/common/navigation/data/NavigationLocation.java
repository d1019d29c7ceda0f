package com.didi.common.navigation.data;

/** A fix of the driver as the share-track driver takes it. */
public class NavigationLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}
