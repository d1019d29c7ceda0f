/*
 * Non-instantiable holder with no members beyond its private constructor.
 */
package com.didi.sdk.foundation.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

public final class FaceVerifyApiUtils {

    private FaceVerifyApiUtils() {
    }
}
