/* Stand-in for the SWIG module of the native navigation engine: keeps the Apollo callback the engine would query for toggles. */
package com.didi.hawiinav.swig;

public class swig_hawiinav_didi {
    private static ApolloCallBack apolloCallBack;

    public static void SetApolloCallBack(ApolloCallBack callBack) {
        apolloCallBack = callBack;
    }
}
