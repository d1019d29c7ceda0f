/*
 * Gathers the named values of one upload in a builder and freezes them into a param whose only
 * output is its toString. Values come out in the order the builder's setters were first called.
 * Keys that were never set are left out altogether, rather than printed as zero or null.
 */
package com.didi.map.sdk.sharetrack.soso.inner.driver.upload;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The values of one driver location upload, as written to the log. */
public class UploadDriverLocParam {
    /**
     * Holds only the keys the builder set. No getter exposes them, so toString is the only way to
     * read them.
     */
    private final Map<String, Object> values;

    private UploadDriverLocParam(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Prints the map's own toString after the class name. For example, accuracy(5f) then
        // driverId(7) prints "UploadDriverLocParam{accuracy=5.0, driverId=7}".
        return "UploadDriverLocParam" + values;
    }

    public static class Builder {
        /**
         * A LinkedHashMap keeps first-insertion order. Calling the same setter twice replaces the
         * value but leaves the key in its first position.
         */
        private final Map<String, Object> values = new LinkedHashMap<>();

        /**
         * Every public setter funnels through here. Boxing turns the primitives into Float,
         * Integer, Long or Double, so they print without a type suffix.
         */
        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder accuracy(float v) { return put("accuracy", v); }
        public Builder didiVersion(String v) { return put("didiVersion", v); }
        public Builder bizType(int v) { return put("bizType", v); }
        public Builder direction(float v) { return put("direction", v); }
        public Builder driverId(long v) { return put("driverId", v); }
        public Builder phoneNum(String v) { return put("phoneNum", v); }
        public Builder geoDistance(int v) { return put("geoDistance", v); }
        public Builder geoIndex(int v) { return put("geoIndex", v); }
        public Builder etas(List<Integer> v) { return put("etas", v); }
        public Builder edas(List<Integer> v) { return put("edas", v); }
        public Builder locationSource(String v) { return put("locationSource", v); }
        public Builder imei(String v) { return put("imei", v); }
        public Builder routeId(long v) { return put("routeId", v); }
        public Builder speed(float v) { return put("speed", v); }
        public Builder timeStampSec(long v) { return put("timeStampSec", v); }
        public Builder timestamp(long v) { return put("timestamp", v); }
        public Builder linkId(long v) { return put("linkId", v); }
        public Builder appPage(String v) { return put("appPage", v); }
        public Builder appState(String v) { return put("appState", v); }
        public Builder abnormalScene(int v) { return put("abnormalScene", v); }
        public Builder latitude(double v) { return put("latitude", v); }
        public Builder longitude(double v) { return put("longitude", v); }

        public UploadDriverLocParam build() {
            // Copies the map, so setters called after build do not change a param that was already
            // built. One builder can therefore build several params.
            return new UploadDriverLocParam(new LinkedHashMap<>(values));
        }
    }
}
