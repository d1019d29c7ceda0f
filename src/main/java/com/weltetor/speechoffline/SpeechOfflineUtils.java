/*
 * Holds no members; the private constructor prevents creating instances.
 */
package com.weltetor.speechoffline;

public final class SpeechOfflineUtils {
    private SpeechOfflineUtils() {
    }
}
