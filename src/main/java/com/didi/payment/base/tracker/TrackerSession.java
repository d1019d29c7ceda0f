package com.didi.payment.base.tracker;

/**
 * One pay flow's tracking context: session id, pay method name and scene.
 */
public class TrackerSession {
    private final String sid;
    private final String pmn;
    private final String se;

    TrackerSession(String sid, String pmn, String se) {
        this.sid = sid;
        this.pmn = pmn;
        this.se = se;
    }

    public String getSid() {
        return sid;
    }

    public String getPmn() {
        return pmn;
    }

    public String getSe() {
        return se;
    }
}
