/*
 * Callback that receives a list of traffic information entries.
 */
package com.didi.map.sdk.sharetrack.listener;

import com.didi.map.sdk.sharetrack.entity.TrafficInfo;

import java.util.List;

public interface TrafficListener {
    void onTrafficData(List<TrafficInfo> list);
}
