/* Stand-in for the DiDi location SDK (GPS): Wi-Fi scan results used for positioning; no scan runs here. */
package com.didichuxing.bigdata.dp.locsdk;

import java.util.Collections;
import java.util.List;

public final class WifiInfoProvider {
    private static final WifiInfoProvider INSTANCE = new WifiInfoProvider();

    private WifiInfoProvider() {
    }

    public static WifiInfoProvider getInstance() {
        return INSTANCE;
    }

    public List<LocDataDef.LocWifiInfo> getWifiInfos() {
        return Collections.emptyList();
    }
}
