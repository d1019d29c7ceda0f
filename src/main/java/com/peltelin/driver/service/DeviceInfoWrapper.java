/*
 * Answers IDeviceInfo queries for hardware, identifiers, network, screen and SIM details by
 * forwarding to one DeviceInfoImpl, so the values and their failure behaviour come from that
 * delegate. The brand check is the one path that does not use the delegate: it reads the package
 * name through AppInfoProvider and compares it with a fixed literal. Replacing the delegate
 * therefore changes every device answer except that check, which instead depends on whatever
 * AppInfoProvider.get() returns.
 */
package com.peltelin.driver.service;

import com.didi.sdk.business.api.IDeviceInfo;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.DeviceInfoImpl;

/**
 * 包装 {@link IDeviceInfo}，委托给底座的 {@link DeviceInfoImpl}。
 *
 * <p>唯一例外是 {@link #isBrandPackage()}：不经底座，直接按当前包名判定。</p>
 */
@OmegaAuto(service = IDeviceInfo.class)
public class DeviceInfoWrapper implements IDeviceInfo {

    /**
     * One impl per wrapper instance, fixed at construction; the wrapper keeps no other state, so
     * it imposes no call order of its own.
     */
    private final DeviceInfoImpl delegate = new DeviceInfoImpl();

    @Override
    public String getImei() {
        return delegate.getImei();
    }

    @Override
    public String getDeviceModel() {
        return delegate.getDeviceModel();
    }

    @Override
    public int getSdkVersion() {
        // Integer results such as SDK version, screen size, density, battery and signal level are
        // returned as the delegate computes them, without range checks or unit conversion.
        return delegate.getSdkVersion();
    }

    @Override
    public boolean isRooted() {
        return delegate.isRooted();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public String getOsVersion() {
        return delegate.getOsVersion();
    }

    @Override
    public String getBrand() {
        return delegate.getBrand();
    }

    @Override
    public String getManufacturer() {
        return delegate.getManufacturer();
    }

    @Override
    public String getMacAddress() {
        return delegate.getMacAddress();
    }

    @Override
    public String getNetworkType() {
        return delegate.getNetworkType();
    }

    @Override
    public int getScreenWidth() {
        return delegate.getScreenWidth();
    }

    @Override
    public String getCarrierName() {
        return delegate.getCarrierName();
    }

    @Override
    public int getScreenHeight() {
        return delegate.getScreenHeight();
    }

    @Override
    public String getBuildId() {
        return delegate.getBuildId();
    }

    @Override
    public String getCpuAbi() {
        return delegate.getCpuAbi();
    }

    @Override
    public String getImsi() {
        // Identifier getters such as IMSI, ICCID, serial and MAC pass values through unchecked, so
        // a null or empty value from the delegate reaches the caller as is.
        return delegate.getImsi();
    }

    @Override
    public String getIccid() {
        return delegate.getIccid();
    }

    @Override
    public String getSerialNumber() {
        return delegate.getSerialNumber();
    }

    @Override
    public String getWifiSsid() {
        return delegate.getWifiSsid();
    }

    @Override
    public String getWifiBssid() {
        return delegate.getWifiBssid();
    }

    @Override
    public String getIpAddress() {
        return delegate.getIpAddress();
    }

    @Override
    public int getDensityDpi() {
        return delegate.getDensityDpi();
    }

    @Override
    public String getTimeZone() {
        return delegate.getTimeZone();
    }

    @Override
    public int getBatteryLevel() {
        return delegate.getBatteryLevel();
    }

    @Override
    public String getAndroidId() {
        return delegate.getAndroidId();
    }

    @Override
    public String getOaid() {
        return delegate.getOaid();
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public String getLanguage() {
        return delegate.getLanguage();
    }

    @Override
    public int getSignalLevel() {
        return delegate.getSignalLevel();
    }

    @Override
    public String getCellId() {
        return delegate.getCellId();
    }

    @Override
    public String getBoardName() {
        return delegate.getBoardName();
    }

    /**
     * 当前包名与固定的品牌包名一致时返回 true。
     */
    @Override
    public boolean isBrandPackage() {
        // Calling equals on the literal makes a null package name yield false instead of throwing
        // a NullPointerException. The match is exact and case-sensitive, so a package name with an
        // added suffix such as ".debug" also yields false.
        return "com.huaxiaozhu.driver".equals(com.didi.sdk.business.api.AppInfoProvider.get().getPackageName());
    }

    @Override
    public String getMcc() {
        return delegate.getMcc();
    }

    @Override
    public String getMnc() {
        return delegate.getMnc();
    }

    @Override
    public boolean isEmulator() {
        return delegate.isEmulator();
    }

    @Override
    public int getNetworkGeneration() {
        return delegate.getNetworkGeneration();
    }

    @Override
    public String getFingerprint() {
        return delegate.getFingerprint();
    }
}
