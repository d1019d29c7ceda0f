/*
 * Single-method listener that takes a long id and a byte array and returns a boolean; usable as a
 * lambda.
 */
package com.didi.common.navigation.callback.navi;

public interface NaviDataListener {
    boolean onNaviData(long id, byte[] data);
}
