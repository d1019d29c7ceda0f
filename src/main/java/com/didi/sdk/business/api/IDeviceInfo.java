/*
 * Gives the SDK what it reads about the phone: identifiers, model, brand and build, OS and SDK
 * version, screen size and density, network type and generation, carrier codes, Wi-Fi details, IP
 * address, battery, language and time zone, and whether the device is rooted or an emulator.
 */
package com.didi.sdk.business.api;

/**
 * 提供给 SDK 的设备信息
 */
public interface IDeviceInfo {

    String getImei();

    String getDeviceModel();

    int getSdkVersion();

    boolean isRooted();

    String getDeviceId();

    String getOsVersion();

    String getBrand();

    String getManufacturer();

    String getMacAddress();

    String getNetworkType();

    int getScreenWidth();

    String getCarrierName();

    int getScreenHeight();

    String getBuildId();

    String getCpuAbi();

    String getImsi();

    String getIccid();

    String getSerialNumber();

    String getWifiSsid();

    String getWifiBssid();

    String getIpAddress();

    int getDensityDpi();

    String getTimeZone();

    int getBatteryLevel();

    String getAndroidId();

    String getOaid();

    String getUserAgent();

    String getLanguage();

    int getSignalLevel();

    String getCellId();

    String getBoardName();

    boolean isBrandPackage();

    String getMcc();

    String getMnc();

    boolean isEmulator();

    int getNetworkGeneration();

    String getFingerprint();
}
