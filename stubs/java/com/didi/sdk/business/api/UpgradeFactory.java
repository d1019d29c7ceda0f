/* Stand-in for the upgrade SDK's config factory: it supplies no ready-made config, so the app uses its own. */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

public class UpgradeFactory {

    private static final UpgradeFactory INSTANCE = new UpgradeFactory();

    public static UpgradeFactory getInstance() {
        return INSTANCE;
    }

    public SimpleUpgradeConfigAdapter createConfig(Application app) {
        return null;
    }
}
