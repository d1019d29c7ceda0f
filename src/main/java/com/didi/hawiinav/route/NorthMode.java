/*
 * Map orientation choice: heading at the top, or north fixed up.
 */
package com.didi.hawiinav.route;

public enum NorthMode {
    HEAD_UP,
    NORTH_UP
}
