/*
 * The three layers an element can be placed in; Overlay passes OVERLAY.
 */
package com.didi.hawaii.mapsdkv2.core;

public enum LayerType {
    BASE,
    MASK,
    OVERLAY
}
