package com.didi.sdk.business.core.broadorder.api;

/**
 * 播单模块入口：保存配置
 */
public class BroadOrderManager {

    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private BroadOrderConfig mConfig;

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public void init(BroadOrderConfig config) {
        mConfig = config;
    }

    public BroadOrderConfig getConfig() {
        return mConfig;
    }
}
