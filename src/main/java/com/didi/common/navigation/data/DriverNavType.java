/*
 * Enum of four constants with no fields or methods; ordinals follow declaration order.
 */
package com.didi.common.navigation.data;

public enum DriverNavType {
    DIDI, AMAP, BAIDU, OTHER
}
