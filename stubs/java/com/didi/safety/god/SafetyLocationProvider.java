/* Stand-in for the security (SafetyGod) SDK: location source the host app hands to the SDK. */
package com.didi.safety.god;

public interface SafetyLocationProvider {
    double getLatitude();

    double getLongitude();

    String getCityCode();
}
