/*
 * Holds the session location list as a string that starts empty; reads are synchronized.
 */
package com.sdk.poibase.userloc;

/**
 * 本次会话中用户定位点列表（json），随上车点推荐请求下发
 */
public class UserLocSessionStore {
    private static String sessionList = "";

    public static synchronized String getSessionList() {
        return sessionList;
    }
}
