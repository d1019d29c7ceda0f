/*
 * Counts weak-GPS events and lag between onStart and report. onEvent routes code 1 to onWeakGps
 * and code 2, with a Long payload, to onLag. report writes the counters and start and end times
 * into the caller's map, zeroes the counters and forwards the map to EventReporter under the given
 * type.
 */
package com.didi.hawiinav.route;

import android.os.SystemClock;

import com.didi.hawaii.log.HWLog;

import java.util.Map;

/**
 * gps的连通情况监控
 */

public final class GpsHealthMonitor {

    //弱gps
    private long weakGpsCount = 0;
    //延时的总时间
    private long lagTotal = 0;
    //延时的总条数
    private long lagCount = 0;
    //开始监控的时间
    private long startTime = 0;


    public void onWeakGps() {
        weakGpsCount++;
    }

    public void onLag(long lagTime) {
        lagTotal += lagTime;
        lagCount++;
    }

    public void onStart() {
        // elapsedRealtime is the same clock report uses for end_time, so the two times can be
        // compared.
        startTime = SystemClock.elapsedRealtime();
    }


    public void report(Map<String, Long> statistics, String type) {
        // A null map returns before the reset, so the counters carry over to the next report.
        if (statistics == null) {
            HWLog.log("nv", "Gps Health is null.");
            return;
        }
        statistics.put("weak_gps", weakGpsCount);
        // The average uses integer division and is -1 when no lag was recorded; lags of 120 and 35
        // give 77.
        statistics.put("lag_av", lagCount == 0 ? -1 : lagTotal / lagCount);
        statistics.put("lag_cnt", lagCount);
        statistics.put("start_time", startTime);
        statistics.put("end_time", SystemClock.elapsedRealtime());
        weakGpsCount = 0;
        lagTotal = 0;
        lagCount = 0;
        startTime = 0;
        com.didi.hawiinav.common.utils.EventReporter.report(type, statistics);
    }

    public void onEvent(int event, Object obj) {
        switch (event) {
            case 1:
                onWeakGps();
                break;
            case 2:
                // Event 2 without a Long payload is ignored, as are unknown event codes.
                if (obj instanceof Long) {
                    onLag((Long) obj);
                }
                break;
            default:

        }
    }
}
