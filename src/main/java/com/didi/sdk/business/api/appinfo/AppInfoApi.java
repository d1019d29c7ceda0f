package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

/**
 * Marked as a service interface so ApiWrapper can find an implementation through ServiceLoader;
 * callers going through ApiWrapper get defaults when none is registered.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface AppInfoApi {

	Context getContext();

    /**
     * 获取网络连接 身份标识
     */
    String getSessionId();

    /**
     * 获取 用户唯一标识
     */
    String getUid();

    /**
     * 获取 手机串号
     */
    String getDeviceId();


    /**
     * 获取 应用名称
     */
    String getAppName();

    /**
     * 获取 渠道号
     */
    String getChannel();

    /**
     * 获取 通用版本号
     */
    int getVersionCode();
    
    String getCityName();

    /**
     * 获取 当前 Activity
     */
    Activity getCurrentActivity();

    
    /**
     * 获取 顶层 Activity
     */
    Activity getTopActivity();

    String getAppNameOrNull();

	boolean isEnabled();

    double getLatitude();

    double getLongitude();
    
    /**
	 * 获取 平台id
	 */
    int getPlatformType();
    
    /**
	 * 获取 手机型号
	 */
    String getDeviceModel();
    
    /**
	 * 获取 地区ID
	 */
    String getRegion();

	String getToken();

	UserInfo getUserInfo();
	
	AppEnvironment getEnvironment();
}
