/*
 * Eager singleton with a private constructor that hands out the home page fragment, asking
 * HomeFragmentProviderImpl afresh on every read.
 */
package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment

/**
 * 首页业务：提供首页页面（SPI 注册的 HomeFragmentProvider）
 */
class HomeBusinessService private constructor() {

    val homeFragment: Fragment?
        get() = HomeFragmentProviderImpl.getInstance().fragment

    companion object {
        private val INSTANCE = HomeBusinessService()

        @JvmStatic
        fun getInstance(): HomeBusinessService = INSTANCE
    }
}
