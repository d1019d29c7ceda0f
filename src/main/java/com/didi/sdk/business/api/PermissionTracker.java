package com.didi.sdk.business.api;

/**
 * 权限模块：保存配置
 */
public class PermissionTracker {

    private static final PermissionTracker INSTANCE = new PermissionTracker();

    private PermissionConfig mPermissionConfig;

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    public void init(PermissionConfig config) {
        mPermissionConfig = config;
    }

    public PermissionConfig getPermissionConfig() {
        return mPermissionConfig;
    }
}
