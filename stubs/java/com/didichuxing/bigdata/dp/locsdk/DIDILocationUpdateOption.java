/* Stand-in for the DiDi location SDK (GPS): options of a location-update request. */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocationUpdateOption {
    public enum IntervalMode {
        NORMAL,
        HIGH_FREQUENCY
    }

    private String moduleKey;
    private IntervalMode interval = IntervalMode.NORMAL;

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public String getModuleKey() {
        return moduleKey;
    }

    public void setInterval(IntervalMode interval) {
        this.interval = interval;
    }

    public IntervalMode getInterval() {
        return interval;
    }
}
