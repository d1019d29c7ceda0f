/*
 * Gives the SDK the host app's name, version, build, channel, package, terminal id, locale,
 * language and city.
 */
package com.didi.sdk.business.api;

import java.util.Locale;

/**
 * 提供给 SDK 的应用信息
 */
public interface IAppInfo {

    String getAppName();

    String getVersionName();

    String getBuildNumber();

    String getChannel();

    String getPackageName();

    String getTerminalId();

    Locale getLocale();

    String getLanguage();

    String getCityId();
}
