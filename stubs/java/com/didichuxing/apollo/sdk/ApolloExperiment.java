/* Stand-in for the Apollo remote toggles SDK: experiment parameters of the ApolloSdk entry. */
package com.didichuxing.apollo.sdk;

public interface ApolloExperiment {
    <T> T getParam(String key, T defaultValue);
}
