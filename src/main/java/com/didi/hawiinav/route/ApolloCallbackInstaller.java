/*
 * Hands the native layer the callback object held by the shared callbacks field whenever install
 * runs.
 */
package com.didi.hawiinav.route;

import com.didi.hawiinav.swig.swig_hawiinav_didi;

public class ApolloCallbackInstaller {

    public static ApolloCallbacks callbacks = new ApolloCallbacks();

    public static void install() {
        swig_hawiinav_didi.SetApolloCallBack(callbacks.getCallback());
    }

}
