/*
 * Singleton entry point that stores parameter providers in the static holders.
 * registerCommonParamProvider wraps the given provider, so getCommonParams always includes a
 * "token" key taken from getToken, with the provider's own map merged in afterwards.
 * registerParamProvider stores its provider unchanged.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.holder.CommonParamProviderHolder;
import com.kf.universal.base.holder.ParamProviderHolder;
import com.kf.universal.base.params.api.CommonParamProvider;
import com.kf.universal.base.params.api.ParamProvider;
import com.kf.universal.base.singleton.SingletonCache;

import java.util.HashMap;

public class ParamsManager {

    private ParamsManager() {
    }

    public static ParamsManager getInstance() {
        return SingletonCache.getInstance(ParamsManager.class);
    }

    public void registerCommonParamProvider(final CommonParamProvider provider) {
        CommonParamProviderHolder.setCommonParamProvider(new CommonParamProvider() {
            @Override
            public HashMap<String, Object> getCommonParams(Context context) {
                HashMap<String, Object> commonParams = new HashMap<>();
                // The token goes in first, so a "token" entry in the provider's own map overwrites
                // it through putAll.
                commonParams.put("token", getToken(context));
                HashMap<String, Object> commonParams1 = provider == null ? null : provider.getCommonParams(context);
                if (commonParams1 != null) {
                    commonParams.putAll(commonParams1);
                }
                return commonParams;
            }

            @Override
            public String getToken(Context context) {
                // With a null provider the token is "", and getCommonParams returns a map holding
                // only that key.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void registerParamProvider(ParamProvider provider) {
        ParamProviderHolder.setParamProvider(provider);
    }

}
