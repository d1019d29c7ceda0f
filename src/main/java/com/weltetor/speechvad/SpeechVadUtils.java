/*
 * Holds no members; the private constructor prevents creating instances.
 */
package com.weltetor.speechvad;

public final class SpeechVadUtils {
    private SpeechVadUtils() {
    }
}
