package com.didi.sdk.business.core.statedetection.data;

/**
 * What the state detection page shows; the driver features it updates are sent back to the server as they are.
 */
public class StateDetectBean {

    public static class StrongInfo {
    }

    public static class WeakInfo {

        public static class DriverFeature {
        }
    }
}
