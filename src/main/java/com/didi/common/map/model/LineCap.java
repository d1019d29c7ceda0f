/*
 * Three end-cap styles as plain enum constants: BUTT, ROUND and SQUARE.
 */
package com.didi.common.map.model;

public enum LineCap {
    BUTT, ROUND, SQUARE
}
