/*
 * Receives engine events as an int code with string parameters.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface EventCallback {
    void onEvent(int code, Map<String, String> params);
}
