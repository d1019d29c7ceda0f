/* Stand-in for the Apollo remote toggles SDK: the toggle type of the ApolloSdk entry. */
package com.didichuxing.apollo.sdk;

public interface ApolloToggle {
    boolean isAllow();

    ApolloExperiment getExperiment();
}
