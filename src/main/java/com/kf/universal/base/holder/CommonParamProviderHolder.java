/*
 * Keeps one process-wide CommonParamProvider in a static field. Readers get null until
 * setCommonParamProvider runs, and each later set replaces the previous provider.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.api.CommonParamProvider;

public class CommonParamProviderHolder {

    private static CommonParamProvider commonParamProvider;

    public static CommonParamProvider getCommonParamProvider() {
        return commonParamProvider;
    }

    public static void setCommonParamProvider(CommonParamProvider commonParamProvider) {
        CommonParamProviderHolder.commonParamProvider = commonParamProvider;
    }
}
