/*
 * Lets the native ApolloExperiment read string parameters from an Apollo experiment.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.ApolloExperiment;
import com.didichuxing.apollo.sdk.Experiment;

public class ApolloExperimentAdapter extends ApolloExperiment {

    private final Experiment experiment;

    public ApolloExperimentAdapter(Experiment experiment) {
        this.experiment = experiment;
    }

    @Override
    public String getParam(String key, String defaultValue) {
        // With no experiment, every lookup returns the caller's default.
        if (experiment == null) {
            return defaultValue;
        }
        return experiment.getStringParam(key, defaultValue);
    }
}
