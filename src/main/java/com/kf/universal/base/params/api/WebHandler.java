/*
 * Single-method hook that is handed a JsBridge to act on.
 */
package com.kf.universal.base.params.api;

import com.kf.universal.base.web.JsBridge;

public interface WebHandler {
    void handle(final JsBridge jsBridge);
}
