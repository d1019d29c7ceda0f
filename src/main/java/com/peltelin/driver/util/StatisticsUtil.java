package com.peltelin.driver.util;

import java.util.HashMap;
import java.util.Map;

/** Records the statistics content a server message carries, by page. */
public final class StatisticsUtil {

    private StatisticsUtil() {
    }

    public static void record(String page, Object content) {
        if (content == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("content", content);
        TrackUtil.track("statistics_record", map);
    }
}
