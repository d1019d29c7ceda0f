/* Stand-in for the Apollo remote toggles SDK: a toggle with its allow state and experiment. */
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class Toggle implements IToggle, ApolloToggle {
    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    Toggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(name, params);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    public boolean isEnabled() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    @Override
    public boolean isAllow() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }

    public ToggleParams getParams() {
        return new ToggleParams(experiment);
    }
}
