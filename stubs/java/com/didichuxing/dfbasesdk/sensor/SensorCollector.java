/* Stand-in for the security SDK's motion-sensor collector (anti-fraud): nothing collects here, so there is
   nothing to stop. */
package com.didichuxing.dfbasesdk.sensor;

public final class SensorCollector {
    private SensorCollector() {
    }

    public static void stop() {
    }
}
