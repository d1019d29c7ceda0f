/*
 * Forwards the dynamic library's bridge callbacks to the host app's services: events go to
 * TrackService, experiment flags to ToggleService, links to SchemeRouter or WebViewService, toasts
 * to ToastService, and user or system info to HybridHandleManager. The class holds no state, and
 * each call looks up its service singleton fresh.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.WebViewService
import com.didi.sdk.foundation.hybrid.HybridHandleManager
import com.peltelin.driver.util.TextUtil
import com.peltelin.driver.SchemeRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate : DynamicBridge.BridgeDelegate {
    override fun onEventTrack(eventId: String?, map: Map<*, *>?) {
        // The safe cast checks only that the value is a Map, because generic types are erased at
        // runtime; any other value or null is passed on as null.
        TrackService.getInstance().trackEvent(eventId, map as? Map<String, Any>)
    }

    /**
     * A null experiment name returns null rather than defaultExperimentValue.
     */
    override fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String? {
        return if (apolloName != null) {
            ToggleService.getInstance().get(apolloName).getExperiment()
                .getParam(paramKey, defaultExperimentValue)
        } else null
    }

    /**
     * defaultStatus is used only when the name is null; otherwise the toggle's allow result
     * decides.
     */
    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean {
        return if (apolloName != null) {
            ToggleService.getInstance().get(apolloName).allow()
        } else defaultStatus
    }

    override fun startWebActivity(context: Context?, url: String?) {
        // The context is not used; the URL goes through SchemeRouter whatever its scheme.
        if (url != null) {
            SchemeRouter.getInstance().route(Uri.parse(url))
        }
    }

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {
    }

    override fun onShareMoments(context: Context?, momentsUrl: String?) {

    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        // An empty or missing message, or a missing context, shows no toast.
        if (context == null || TextUtil.isEmpty(content)) return
        // Only type 2 gets the info style; types 0 and 1, and any unknown type, fall through to
        // the default toast.
        if (type == TYPE_INFO_TOAST) {
            ToastService.getInstance().showInfoToast(content)
        } else {
            ToastService.getInstance().showDefaultToast(content)
        }
    }

    // Web URLs open in a web page, any other scheme goes through the scheme router.
    override fun onHandleScheme(context: Context?, scheme: String?) {
        if (scheme != null) {
            if (scheme.startsWith("https://") || scheme.startsWith("http://")) {
                // When the caller passes no context, the application context from
                // ContextProviderService is used instead.
                WebViewService.getInstance().openUrl(context ?: ContextProviderService.getInstance().context, scheme)
            } else SchemeRouter.getInstance().route(Uri.parse(scheme))
        }
    }

    override fun getUserInfo(context: Context?): Map<String, Any?>? {
        // A context that is not an Activity yields null.
        val activity = context as? Activity
        if (activity != null) {
            return HybridHandleManager.getUserInfo(activity, null) as Map<String, Any?>?
        }
        return null
    }

    override fun getSystemInfo(): Map<String, Any?>? {
        return HybridHandleManager.getSystemInfo() as Map<String, Any?>?
    }

    override fun onOpenAddressBook(context: Context?, callbackFunction: ICallback) {
    }

    /**
     * Toast type codes passed to onToastShow; only TYPE_INFO_TOAST is compared there.
     */
    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private var TYPE_INFO_TOAST = 2
    }

}
