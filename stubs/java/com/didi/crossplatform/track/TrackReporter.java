/* Stand-in for the cross-platform engine analytics (Omega indicators): the indicators are only logged here. */
package com.didi.crossplatform.track;

import android.util.Log;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class TrackReporter {
    private final TrackInfo info;

    public TrackReporter(TrackInfo info) {
        this.info = info;
    }

    public void reportIndicator(String name, boolean success, String errorCode, long timeCost) {
        Log.i("TrackReporter", info.engine + "/" + info.appId + "/" + info.bundleId + " " + name + " " + success + " " + errorCode + " " + timeCost);
    }

    public void reportItem(EngineItem item) {
        reportIndicator(item.category + "." + item.name, item.isSuccess, item.errorCode, item.timeCost);
    }
}
