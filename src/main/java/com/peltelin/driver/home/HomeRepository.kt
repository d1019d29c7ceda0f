package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo
import io.reactivex.disposables.Disposable

/**
 * Holds the home page request in flight ([pendingRequest]) and one queued behind it ([activeRequest]).
 */
object HomeRepository {

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    @JvmStatic
    var pendingRequest: Disposable? = null

    @JvmStatic
    var activeRequest: Disposable? = null
}
