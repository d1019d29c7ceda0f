/*
 * Exposes the mode-settings service as a process-wide singleton that forwards every call to
 * whichever ModeSettingsApi the service loader returns when the singleton is first created. If
 * that lookup yields null, each method does nothing, and the ones that return values give null or
 * false instead of throwing.
 */
package com.didi.sdk.business.core.modesettings.api;

import android.app.Activity;


public final class ModeSettingsApiImpl implements ModeSettingsApi {

    /**
     * The holder class is initialised only on the first getInstance call, and the JVM runs that
     * initialisation once, so the lookup in the constructor happens lazily and at most once.
     */
    private static final class InstanceHolder{
        static final ModeSettingsApiImpl INSTANCE = new ModeSettingsApiImpl();
    }

    public static final ModeSettingsApiImpl getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Set once in the constructor and never looked up again, so a provider that only becomes
     * available later is not picked up.
     */
    private final ModeSettingsApi delegate;

    private ModeSettingsApiImpl() {
        // Resolve the registered implementation through the service loader
        delegate = com.didichuxing.foundation.spi.ServiceLoader
                .load(ModeSettingsApi.class).get();
    }

    @Override
    public final ModeSettingsApi.ModeState getState() {
        return delegate != null ? delegate.getState() : null;
    }

    @Override
    public final boolean isListening() {
        return delegate != null && delegate.isListening();
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void request(final ModeSettingsApi.Listener listener, final boolean showMsg) {
        if (delegate != null) {
            delegate.request(listener, showMsg);
        }
    }

    @Override
    public final boolean isOpen() {
        return delegate != null && delegate.isOpen();
    }

    @Override
    public final void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public final void show(final Activity activity) {
        if (delegate != null) {
            delegate.show(activity);
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final void show(final Activity activity, final int requestCode) {
        if (delegate != null) {
            delegate.show(activity, requestCode);
        }
    }

    @Override
    public final void setMode(int typeCode) {
        if (delegate != null) {
            delegate.setMode(typeCode);
        }
    }

    @Override
    public final String getKey() {
        return delegate != null ? delegate.getKey() : null;
    }

    @Override
    public final ModeSettingsApi.Config getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }
}
