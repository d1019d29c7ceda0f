/*
 * Empty entity class with no fields and no behaviour.
 */
package com.didi.map.sdk.sharetrack.entity;

public class NavSource {
}
