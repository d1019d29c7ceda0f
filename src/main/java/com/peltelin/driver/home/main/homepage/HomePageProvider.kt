/*
 * Registered through the SPI annotation as the HomeFragmentProvider implementation; each
 * getFragment call builds a new HomePageFragment, so each caller gets its own instance.
 */
package com.peltelin.driver.home.main.homepage

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeFragmentProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/** Serves the native home page to [com.peltelin.driver.home.HomeView]. */
@ServiceProvider(value = [HomeFragmentProvider::class])
class HomePageProvider : HomeFragmentProvider {

    override fun getFragment(): Fragment = HomePageFragment()
}
