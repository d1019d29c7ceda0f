/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
