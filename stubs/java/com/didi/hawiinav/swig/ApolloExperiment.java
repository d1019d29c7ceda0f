/* Stand-in for the SWIG director class of an Apollo experiment handed to the native navigation engine. */
package com.didi.hawiinav.swig;

public abstract class ApolloExperiment {
    public abstract String getParam(String key, String defaultValue);
}
