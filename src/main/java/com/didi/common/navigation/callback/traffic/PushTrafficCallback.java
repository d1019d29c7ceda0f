/*
 * Single-method callback that takes a long id and bytes and returns a boolean; usable as a lambda.
 */
package com.didi.common.navigation.callback.traffic;

public interface PushTrafficCallback {
    boolean onPushTraffic(long id, byte[] data);
}
