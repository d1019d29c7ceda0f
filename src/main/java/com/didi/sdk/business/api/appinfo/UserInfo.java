package com.didi.sdk.business.api.appinfo;

/**
 * 当前用户信息
 */
public interface UserInfo {
}
