/* Stand-in for the DiDi location SDK (GPS): data types of the location collector. */
package com.didichuxing.bigdata.dp.locsdk;

public final class LocDataDef {
    private LocDataDef() {
    }

    public static class LocWifiInfo {
        public boolean connect;
    }
}
