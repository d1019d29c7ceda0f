package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

/**
 * Null delegate allowed; request bookkeeping still runs.
 */
internal class HomeRepositoryCallback(
    private val delegate: HomeRepository.Callback?
) : HomeRepository.Callback {

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        // Cleared first, so the delegate never sees the finished request as still pending.
        HomeRepository.pendingRequest = null
        delegate?.onRequestFinish(homePageInfo)
        // A request queued while this one was running becomes the pending one.
        HomeRepository.activeRequest?.let { request ->
            HomeRepository.activeRequest = null
            HomeRepository.pendingRequest = request
        }
    }
}
