/* Stand-in for the DiDi face/OCR base SDK's native initializer: no native detector libraries exist here, so there is nothing to load. */
package com.didichuxing.dfbasesdk.utils;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init() {
    }
}
