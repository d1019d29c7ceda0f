/* Stand-in for the security SDK's a3 device token: that SDK is not here, so no a3 is added to requests. */
package com.didi.safety.god.manager;

final class A3Provider {
    private A3Provider() {
    }

    static boolean isEnabled() {
        return false;
    }

    static String getA3() {
        return "";
    }
}
