/*
 * Reads heat-map settings from a remote Apollo toggle into a new XHeatInfo on every call. If the
 * toggle is missing or not allowed, or has no params, the XHeatInfo is returned as constructed.
 * Each value that is read and falls outside its range is replaced by a fixed default: frequency
 * must be positive (180), max radius at least 10000 (50000), alpha strictly between 0 and 1
 * (0.75), and default zoom strictly between 0 and 25 (7).
 */
package com.didi.sdk.foundation.map.xmaprouter.util;

import com.didi.nav.sdk.common.utils.NavLog;
import com.didi.sdk.foundation.map.xmaprouter.data.XHeatInfo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.apollo.sdk.ToggleParams;

public class XHeatConfig {
    private static final String TAG = "XHeatInfoApollo";

    public static XHeatInfo getXHeatInfo() {
        XHeatInfo xHeatInfoApolloBean = new XHeatInfo();
        try {
            Toggle apolloConfig = ToggleManager.getToggle("dmk_order_prepare_heat_map");
            if (apolloConfig != null
                    && apolloConfig.isAllowed()) {
                ToggleParams apolloProperty = apolloConfig.getParams();
                if (apolloProperty != null) {
                    xHeatInfoApolloBean.frequency = apolloProperty.get("frequency", 180L);
                    if (xHeatInfoApolloBean.frequency <= 0) {
                        xHeatInfoApolloBean.frequency = 180L;
                    }
                    xHeatInfoApolloBean.maxRadius = apolloProperty.get("max_radius", 50000);
                    // A radius of 9999 becomes 50000, while 10000 is kept.
                    if (xHeatInfoApolloBean.maxRadius < 10000) {
                        xHeatInfoApolloBean.maxRadius = 50000;
                    }
                    xHeatInfoApolloBean.alpha = apolloProperty.get("android_alpha", 0.75d);
                    if (xHeatInfoApolloBean.alpha <= 0 || xHeatInfoApolloBean.alpha >= 1) {
                        xHeatInfoApolloBean.alpha = 0.75d;
                    }
                    xHeatInfoApolloBean.defaultZoom = apolloProperty.get("default_zoom", 7);
                    if (xHeatInfoApolloBean.defaultZoom <= 0 || xHeatInfoApolloBean.defaultZoom >= 25) {
                        xHeatInfoApolloBean.defaultZoom = 7;
                    }
                    NavLog.info(TAG,
                            "xHeatInfoApolloBean =" + xHeatInfoApolloBean);
                }
            }
        } catch (Exception ex) {
            NavLog.error(TAG,
                    "can not get apollo xheat info for " + ex);
        }
        return xHeatInfoApolloBean;
    }
}
