/*
 * Fetches common request parameters from the registered CommonParamProvider.
 */
package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.holder.CommonParamProviderHolder;
import com.kf.universal.base.params.api.CommonParamProvider;

import java.util.HashMap;

/**
 * 收银台请求的公共参数，来自 ParamsManager 注册的 CommonParamProvider。
 */
public class CommonParamUtils {

    public static HashMap<String, Object> getPublicParams(Context context) {
        CommonParamProvider provider = CommonParamProviderHolder.getCommonParamProvider();
        HashMap<String, Object> params = provider == null ? null : provider.getCommonParams(context);
        // No provider, or a provider that returns null, yields a new empty HashMap, so callers
        // never get null.
        return params == null ? new HashMap<String, Object>() : params;
    }

    public static Object getParam(Context context, String key) {
        // Calls getPublicParams, and so the provider, on every lookup; a missing key gives null.
        return getPublicParams(context).get(key);
    }
}
