/*
 * Contract for supplying the home screen Fragment, found at runtime through the service loader.
 */
package com.didi.sdk.business.core.home.api;

import androidx.fragment.app.Fragment;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface HomeFragmentProvider {
  Fragment getFragment();
}
