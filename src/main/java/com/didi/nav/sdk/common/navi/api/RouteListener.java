/*
 * Receives a NavViewConfig to apply to the navigation view.
 */
package com.didi.nav.sdk.common.navi.api;

import com.didi.nav.sdk.common.NavViewConfig;

public interface RouteListener {
    void applyConfig(NavViewConfig config);
}
