/*
 * Callback for a session lifecycle: start, events with or without parameters, and stop.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface SessionListener {
    void onStart();

    void onEvent(int code);

    void onEvent(int code, Map<String, String> params);

    void onStop();
}
