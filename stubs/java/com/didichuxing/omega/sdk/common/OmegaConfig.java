/* Stand-in for the Omega analytics SDK's configuration: whether the SDK was started. */
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {

    public static boolean IS_INIT = false;
}
