/*
 * Creates a new Logger on each call; none are cached.
 */
package com.didi.sdk.logging;

public class LoggerFactory {

    public static Logger getLogger(String name, String module) {
        return new Logger(name, module);
    }
}
