package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * 升级服务：保存升级配置
 */
public class UpgradeService {

    private static final UpgradeService INSTANCE = new UpgradeService();

    private SimpleUpgradeConfigAdapter mUpgradeConfig;

    public static UpgradeService getInstance() {
        return INSTANCE;
    }

    public void setUpgradeConfig(SimpleUpgradeConfigAdapter config) {
        mUpgradeConfig = config;
    }

    public SimpleUpgradeConfigAdapter getUpgradeConfig() {
        return mUpgradeConfig;
    }
}
