/*
 * Hands scheme and URL dispatch to one SchemeHandlerImpl through five forwarding methods, so
 * parsing, routing and callback timing are decided by that delegate.
 */
package com.peltelin.driver.service;

import android.content.Context;
import android.net.Uri;

import com.didi.sdk.business.api.ISchemeHandler;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.SchemeHandlerImpl;

/**
 * 包装 {@link ISchemeHandler}，跳转处理全部委托给底座实现。
 */
@OmegaAuto(service = ISchemeHandler.class)
public class SchemeHandlerWrapper implements ISchemeHandler {

    private final SchemeHandlerImpl delegate = new SchemeHandlerImpl();

    @Override
    public boolean isReady() {
        // Readiness is the delegate's answer at call time; handle calls made before it is ready
        // are neither queued nor blocked here.
        return delegate.isReady();
    }

    @Override
    public void handleWithCallback(String url, ISchemeHandler.Callback callback) {
        delegate.handleWithCallback(url, callback);
    }

    @Override
    public boolean openUri(Context context, Uri uri) {
        return delegate.openUri(context, uri);
    }

    @Override
    public boolean openUrl(Context context, String url) {
        return delegate.openUrl(context, url);
    }

    @Override
    public void handle(String url) {
        delegate.handle(url);
    }
}
