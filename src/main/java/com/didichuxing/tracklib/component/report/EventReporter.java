/*
 * Sink for track events, one method per category; jolt takes three separate strings instead of one
 * message.
 */
package com.didichuxing.tracklib.component.report;

public interface EventReporter {
    void other(String msg);
    void network(String msg);

    void interfaceEvent(String msg);

    void distraction(String msg);

    void risk(String msg);

    void jolt(String location,String dist,String angle);
}
