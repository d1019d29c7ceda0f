/*
 * Static entry points that take a MapNotExistApiException; handle declares it may rethrow it, and
 * handleQuietly declares nothing.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class MapExceptionHandler {

    public static void handle(MapNotExistApiException e) throws MapNotExistApiException {

    }

    public static void handleQuietly(MapNotExistApiException e) {

    }

}
