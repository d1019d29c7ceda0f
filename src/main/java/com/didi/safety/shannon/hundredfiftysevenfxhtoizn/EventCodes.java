/*
 * Defines string constants for event ids and a helper that sends one id to EventReporter, wrapped
 * in a single-entry map under the key "eventid".
 */
package com.didi.safety.shannon.hundredfiftysevenfxhtoizn;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

public class EventCodes {
    /**
     * Each constant's value is its own digits as a string, so a code can be passed straight to
     * report.
     */
    public static final String EVENT_CODE_101001 = "101001";
    public static final String EVENT_CODE_101002 = "101002";
    public static final String EVENT_CODE_101010 = "101010";
    public static final String EVENT_CODE_101012 = "101012";
    public static final String EVENT_CODE_101013 = "101013";

    public static final String EVENT_CODE_101020 = "101020";
    public static final String EVENT_CODE_101021 = "101021";
    public static final String EVENT_CODE_101022 = "101022";
    public static final String EVENT_CODE_101023 = "101023";
    public static final String EVENT_CODE_101024 = "101024";

    public static final String EVENT_CODE_101030 = "101030";
    public static final String EVENT_CODE_101032 = "101032";
    public static final String EVENT_CODE_101033 = "101033";
    public static final String EVENT_CODE_101034 = "101034";
    public static final String EVENT_CODE_101036 = "101036";
    public static final String EVENT_CODE_101037 = "101037";
    public static final String EVENT_CODE_101040 = "101040";
    public static final String EVENT_CODE_101041 = "101041";
    public static final String EVENT_CODE_101042 = "101042";
    public static final String EVENT_CODE_101051 = "101051";

    /**
     * Builds a new map on every call and does not check eventId; a null id still goes through,
     * because HashMap accepts null values.
     */
    public static void report(String eventId){
        Map<String,Object>map = new HashMap<>();
        map.put("eventid",eventId);
        EventReporter.report(map);
    }
}
