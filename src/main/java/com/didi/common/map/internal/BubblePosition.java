/*
 * Four sides, top, bottom, left and right, as enum constants with no fields.
 */
package com.didi.common.map.internal;

public enum BubblePosition {
    TOP, BOTTOM, LEFT, RIGHT
}
