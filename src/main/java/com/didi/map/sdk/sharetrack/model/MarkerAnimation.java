/*
 * Empty model class that holds no state and defines no methods.
 */
package com.didi.map.sdk.sharetrack.model;

public class MarkerAnimation {
}
