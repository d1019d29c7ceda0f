/*
 * Counts retries of a request against a maximum that a named toggle sets through its change
 * listener. Callers call retry per attempt, check needRetry, and reset with retryFinish.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ToggleManager

class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {
    @Volatile
    private var currentRetryCount: Int = 0
    /**
     * Starts at 0, so needRetry stays false until the toggle listener first sets a maximum.
     */
    @Volatile
    private var retryMaxCount: Int = 0

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT: Int = 5
    }

    init {
        // The max retry count follows the toggle; a disabled toggle means no retries.
        ToggleManager.getInstance().addToggleChangedListener(apolloName
        ) { toggle -> retryMaxCount = if (toggle.allow()) toggle.experiment().getInt(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT) else NO_RETRY_MAX_COUNT }
    }

    fun retry() {
        currentRetryCount++
    }

    fun needRetry(): Boolean {
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = NO_RETRY_MAX_COUNT
    }

}
