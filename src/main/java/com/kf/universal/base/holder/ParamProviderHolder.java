/*
 * Static slot for a single ParamProvider. getParamProvider returns null until a provider is set,
 * and each later set replaces it.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.api.ParamProvider;

public class ParamProviderHolder {

    private static ParamProvider paramProvider;

    public static ParamProvider getParamProvider() {
        return paramProvider;
    }

    public static void setParamProvider(ParamProvider paramProvider) {
        ParamProviderHolder.paramProvider = paramProvider;
    }

}
