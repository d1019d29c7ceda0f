/* Stand-in for the Apollo remote toggles SDK: the parameters of a toggle read through ToggleManager. */
package com.didichuxing.apollo.sdk;

public class ToggleParams {
    private final Experiment experiment;

    ToggleParams(Experiment experiment) {
        this.experiment = experiment;
    }

    public <T> T get(String key, T defaultValue) {
        return experiment.getParam(key, defaultValue);
    }
}
