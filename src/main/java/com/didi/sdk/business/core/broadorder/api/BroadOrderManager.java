package com.didi.sdk.business.core.broadorder.api;

/**
 * 播单模块入口：保存配置，启动播单管理（前台恢复缓存的播单）
 */
public class BroadOrderManager {

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private BroadOrderConfig mConfig;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public void init(BroadOrderConfig config) {
        mConfig = config;
        com.didi.sdk.business.core.broadorder.BroadOrderManager.getInstance().init(config.getApplication());
    }

    public BroadOrderConfig getConfig() {
        return mConfig;
    }
}
