/* Stand-in for the SWIG director class through which the native navigation engine asks for Apollo toggles. */
package com.didi.hawiinav.swig;

public abstract class ApolloCallBack {
    public abstract ApolloToggle getToggle(String name);
}
