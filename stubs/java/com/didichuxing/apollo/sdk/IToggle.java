/* Stand-in for the Apollo remote toggles SDK: a toggle as callers see it. */
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    Experiment getExperiment();

    /** The toggle's experiment (the same as getExperiment). */
    default Experiment experiment() {
        return getExperiment();
    }

    /** The toggle's parameters (the same as its experiment's). */
    default Experiment getConfig() {
        return getExperiment();
    }
}
