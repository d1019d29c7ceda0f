package com.didi.sdk.business.api.appinfo;

/**
 * 应用运行环境
 */
public interface AppEnvironment {
}
