/*
 * Mutable latitude and longitude fields, both 0.0 until assigned; NavLocation extends it.
 */
package com.didi.common.navigation.data;

public class LocationInfo {
    public double latitude;
    public double longitude;
}
