/*
 * Forwards every AppInfoApi call to one implementation that the SPI ServiceLoader finds, and
 * returns null, 0, 0.0 or false when no implementation was found. The single instance is created
 * lazily by the nested holder class on the first getInstance call. That means the loader lookup
 * runs once, and delegate never changes after that. Callers therefore get stable default values
 * instead of a NullPointerException when no provider is present.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

/**
 * 委托给服务加载得到的实现；未加载到实现时返回默认值
 */
public final class ApiWrapper implements AppInfoApi {

    /**
     * May be null when no provider was loaded, so every method checks it before calling through.
     */
    private final AppInfoApi delegate;

    private ApiWrapper() {
    	// The result is kept even if null; each accessor below handles that case, so construction
    	// itself never fails for a missing provider.
    	delegate = com.didichuxing.foundation.spi.ServiceLoader.load(AppInfoApi.class).get();
    	
	}

    public final static ApiWrapper getInstance() {
        return Holder.INSTANCE;
    }

    private final static class Holder {
        /**
         * The JVM initializes Holder, and so runs the lookup, only when getInstance first reads
         * this field, and class initialization is thread-safe without extra locking.
         */
        final static ApiWrapper INSTANCE = new ApiWrapper();
    }
    
    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

	@Override
	public final String getSessionId() {
		return delegate != null ? delegate.getSessionId() : null;
	}
	
	@Override
	public final String getUid() {
		return delegate != null ? delegate.getUid() : null;
	}

	@Override
	public final String getDeviceId() {
		return delegate != null ? delegate.getDeviceId() : null;
	}

	@Override
	public final String getAppName() {
		return delegate != null ? delegate.getAppName() : null;
	}

	@Override
	public final String getChannel() {
		return delegate != null ? delegate.getChannel() : null;
	}

	@Override
	public final int getVersionCode() {
		// Returns 0 without a provider, the same value a provider could report, so callers cannot
		// tell the two cases apart here.
		return delegate != null ? delegate.getVersionCode() : 0;
	}

	@Override
	public final String getCityName() {
		return delegate != null ? delegate.getCityName() : null;
	}

	@Override
	public final Activity getCurrentActivity() {
		return delegate != null ? delegate.getCurrentActivity() : null;
	}

	@Override
	public final Activity getTopActivity() {
		return delegate != null ? delegate.getTopActivity() : null;
	}

	@Override
	public final String getAppNameOrNull() {
		return delegate != null ? delegate.getAppNameOrNull() : null;
	}

    @Override
    public final boolean isEnabled() {
        // The && short-circuits, so with no delegate the answer is false and nothing is called.
        return delegate != null && delegate.isEnabled();
    }
    
    @Override
	public final double getLatitude() {
        // Both coordinates fall back to 0, so a missing provider reads as position (0, 0) rather
        // than as an error.
        return delegate != null ? delegate.getLatitude() : 0;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0;
    }

	@Override
	public final int getPlatformType() {
		return delegate != null ? delegate.getPlatformType() : 0;
	}

	@Override
	public final String getDeviceModel() {
		return delegate != null ? delegate.getDeviceModel() : null;
	}

	@Override
	public final String getRegion() {
		return delegate != null ? delegate.getRegion() : null;
	}

	@Override
	public final String getToken() {
		return delegate != null ? delegate.getToken() : null;
	}

	@Override
	public final UserInfo getUserInfo() {
		return delegate != null ? delegate.getUserInfo() : null;
	}

	@Override
	public final AppEnvironment getEnvironment() {
		return delegate != null ? delegate.getEnvironment() : null;
	}
}
