/* Stand-in for the SWIG director class of an Apollo toggle handed to the native navigation engine. */
package com.didi.hawiinav.swig;

public abstract class ApolloToggle {
    public abstract boolean allow();

    public abstract ApolloExperiment getExperiment();
}
