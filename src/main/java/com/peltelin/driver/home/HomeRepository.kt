/*
 * Fetches the home page in one go. load wraps the caller's callback, disposes any earlier request,
 * starts a HomePageRequest and keeps it as pendingRequest. The request fires five home API calls.
 * Each is answered through a Part, which moves to the main thread, fills its slice of one shared
 * HomePageInfo on success and counts down. The last answer hands the page on once, unless the
 * request was disposed.
 */
package com.peltelin.driver.home

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.core.home.api.HomeRequest
import com.didi.sdk.business.core.home.model.DInfoResponse
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.didi.sdk.business.core.home.model.WaitSubsidy
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import io.reactivex.disposables.Disposable

/**
 * Holds the home page request in flight ([pendingRequest]); [load] sets no [activeRequest], so the callback has none
 * to pick up after it.
 */
object HomeRepository {

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    /** The data_tags of the waiting-subsidy activity and of the listen assistant (dGetActivityInfo). */
    const val DATA_TAG_WAIT_SUBSIDY = "wait_subsidy"
    const val DATA_TAG_LISTEN_ASSISTANT = "listen_assistant"

    @JvmStatic
    var pendingRequest: Disposable? = null

    @JvmStatic
    var activeRequest: Disposable? = null

    /**
     * Asks the home APIs; [callback] gets the page on the main thread once all have answered (a part whose answer
     * is an error stays empty). Asked while a request runs, the running one is dropped and the new one runs.
     */
    @JvmStatic
    fun load(callback: Callback) {
        val request = HomePageRequest(HomeRepositoryCallback(callback))
        // Disposing before replacing cancels the older calls and blocks its callback, so only the
        // newest page arrives.
        pendingRequest?.dispose()
        pendingRequest = request
        request.start()
    }

    private class HomePageRequest(private val callback: Callback) : Disposable {

        private abstract inner class Part<T : BaseNetResponse> : NetRequestCallback<T> {
            abstract fun fill(value: T)

            /**
             * Both outcomes are posted to the main looper, so fill, the counter and the callback
             * all run on one thread and need no locking.
             */
            override fun onReceiveResponse(id: String?, value: T?) {
                main.post {
                    // A null body or a non-zero errno skips fill but still counts as an answer,
                    // which leaves that part of the page empty.
                    if (value != null && value.errno == 0) fill(value)
                    answered()
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                main.post { answered() }
            }
        }

        private val main = Handler(Looper.getMainLooper())
        private val info = HomePageInfo()
        /**
         * The handles HomeRequest returns for each call, kept so dispose can cancel them through
         * NetManager.
         */
        private val tags = ArrayList<Any?>()
        /**
         * Must equal the number of calls start makes. With fewer calls the count never reaches
         * zero and the page never arrives; with more it arrives before every answer is in.
         */
        private var left = 5
        private var disposed = false

        fun start() {
            tags += HomeRequest.getDriverData(object : Part<DInfoResponse>() {
                override fun fill(value: DInfoResponse) {
                    info.headerInfo = value.data?.headerInfo
                    info.servInfo = value.data?.servInfo
                }
            })
            tags += HomeRequest.getHomeCard(object : Part<HomeCardInfo>() {
                override fun fill(value: HomeCardInfo) {
                    info.cards = value.data
                }
            })
            tags += HomeRequest.getWaitSubsidyInfo(DATA_TAG_WAIT_SUBSIDY, object : Part<WaitSubsidy>() {
                override fun fill(value: WaitSubsidy) {
                    info.notice = value.data
                }
            })
            tags += HomeRequest.getOrderGuideInfo(DATA_TAG_LISTEN_ASSISTANT, object : Part<ListenAssistant>() {
                override fun fill(value: ListenAssistant) {
                    info.assistant = value.data
                }
            })
            tags += HomeRequest.doGetHomeRewardInfo(object : Part<HomeRewardInfo>() {
                override fun fill(value: HomeRewardInfo) {
                    info.reward = value.data
                }
            })
        }

        private fun answered() {
            // With five calls, the fifth answer takes left from 1 to 0 and hands the page on.
            // Setting disposed first makes isDisposed report the work as done.
            if (--left == 0 && !disposed) {
                disposed = true
                callback.onRequestFinish(info)
            }
        }

        override fun dispose() {
            // Answers already posted to the main thread still run answered, but the flag keeps
            // them from reaching the callback.
            disposed = true
            tags.forEach { NetManager.getInstance().cancel(it) }
        }

        override fun isDisposed(): Boolean = disposed
    }
}
