package com.didi.map.sdk.sharetrack.soso.inner;

import android.util.Log;

/** Records what went wrong in the driver share-track steps (a missing map, start point, order...), into the log. */
public class NavUserDataManager {
    private static final NavUserDataManager INSTANCE = new NavUserDataManager();

    public enum SctxDriverParam {
        init, setStartEnd, start, pause4Navi, resume4Sctx, startSctxNavi
    }

    public static NavUserDataManager getInstance() {
        return INSTANCE;
    }

    public void record(SctxDriverParam param, String msg) {
        Log.w("NavUserData", param + ": " + msg);
    }
}
