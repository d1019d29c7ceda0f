/*
 * Serves the IAppContext contract by passing all three calls to one AppContextImpl held in a final
 * field, so the returned application, context and current activity are exactly what that delegate
 * returns, with no caching or null checks added here.
 */
package com.peltelin.driver.service;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.IAppContext;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.AppContextImpl;

/**
 * 包装 {@link IAppContext}，全部委托给底座的 {@link AppContextImpl}。
 */
@OmegaAuto(service = IAppContext.class)
public class AppContextWrapper implements IAppContext {

    private final AppContextImpl delegate = new AppContextImpl();

    @Override
    public Application getApplication() {
        return delegate.getApplication();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return delegate.getCurrentActivity();
    }
}
