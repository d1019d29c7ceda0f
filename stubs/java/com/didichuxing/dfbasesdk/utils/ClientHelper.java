/* Stand-in for the DiDi face/OCR base SDK's client helper: no SDK client state is kept here, so reset has nothing to clear. */
package com.didichuxing.dfbasesdk.utils;

public final class ClientHelper {

    private ClientHelper() {
    }

    public static void reset() {
    }
}
