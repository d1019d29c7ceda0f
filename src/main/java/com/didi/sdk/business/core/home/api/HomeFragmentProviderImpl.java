/*
 * Singleton that forwards getFragment to whichever HomeFragmentProvider the service loader found
 * when the instance was built. It returns null when no provider was found.
 */
package com.didi.sdk.business.core.home.api;

import androidx.fragment.app.Fragment;

public final class HomeFragmentProviderImpl implements HomeFragmentProvider {
  public static final HomeFragmentProviderImpl getInstance() {
      return Holder.INSTANCE;
    }
  // Implementation looked up at runtime; may be null when none is registered.
  private final HomeFragmentProvider provider =
		    com.didichuxing.foundation.spi.ServiceLoader.load(HomeFragmentProvider.class)
		.get();
  private HomeFragmentProviderImpl() {
  }

  @Override
  public final Fragment getFragment() {
    HomeFragmentProvider local = provider;
    return local != null ? local.getFragment() : null;
  }

  /**
   * The holder class delays building the instance, and so the service lookup, until getInstance
   * first runs. Class initialization runs only once, even with concurrent callers.
   */
  private static final class Holder {
    static final HomeFragmentProviderImpl INSTANCE = new HomeFragmentProviderImpl();
  }
}
