/*
 * Answers every IAppInfo query by returning the AppInfoImpl delegate's value unchanged, with no
 * caching, defaults or null checks, so each call reflects whatever the delegate reports at that
 * moment.
 */
package com.peltelin.driver.service;

import com.didi.sdk.business.api.IAppInfo;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.AppInfoImpl;

import java.util.Locale;

/**
 * 包装 {@link IAppInfo}，全部委托给底座实现。
 */
@OmegaAuto(service = IAppInfo.class)
public class AppInfoWrapper implements IAppInfo {

    /**
     * Created once with the wrapper and never reassigned, so all calls on one wrapper reach the
     * same impl instance.
     */
    private final AppInfoImpl delegate = new AppInfoImpl();

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public String getVersionName() {
        return delegate.getVersionName();
    }

    @Override
    public String getBuildNumber() {
        return delegate.getBuildNumber();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public String getPackageName() {
        return delegate.getPackageName();
    }

    @Override
    public String getTerminalId() {
        return delegate.getTerminalId();
    }

    @Override
    public Locale getLocale() {
        // The Locale object is handed back as the delegate gives it; no conversion or fallback
        // locale is applied.
        return delegate.getLocale();
    }

    @Override
    public String getLanguage() {
        return delegate.getLanguage();
    }

    @Override
    public String getCityId() {
        return delegate.getCityId();
    }
}
