/*
 * Adapts an Apollo SDK toggle to the ApolloToggle type by forwarding allow() and wrapping its
 * experiment in ApolloExperimentAdapter. A null SDK toggle reads as disallowed and has no
 * experiment.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.ApolloExperiment;
import com.didi.hawiinav.swig.ApolloToggle;

public class ApolloToggleAdapter extends ApolloToggle {

    private com.didichuxing.apollo.sdk.Toggle apolloToggle = null;

    public ApolloToggleAdapter(com.didichuxing.apollo.sdk.Toggle apolloToggle) {
        this.apolloToggle = apolloToggle;
    }

    @Override
    public boolean allow() {
        if (null != apolloToggle) {
            return apolloToggle.allow();
        }
        return false;
    }

    @Override
    public ApolloExperiment getExperiment() {
        // The experiment is wrapped only while the toggle allows. Otherwise null is returned, even
        // if the SDK toggle could supply one.
        if (null != apolloToggle && apolloToggle.allow()) {
            com.didichuxing.apollo.sdk.Experiment e = apolloToggle.getExperiment();
            return new ApolloExperimentAdapter(e);
        }
        return null;
    }
}
