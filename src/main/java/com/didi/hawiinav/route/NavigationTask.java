/*
 * Immutable snapshot of a navigation task: its version, its request info and whether it had
 * started when made.
 */
package com.didi.hawiinav.route;

public class NavigationTask {
    public final int version;
    public final RequestInfo requestInfo;
    public final boolean started;

    public NavigationTask(int version, RequestInfo requestInfo, boolean started) {
        this.version = version;
        this.requestInfo = requestInfo;
        this.started = started;
    }
}
