/*
 * Wraps the one-key share library for callers in three ways: a direct share, a popup share menu
 * tagged with the current page name, and a share to one chosen platform that becomes a
 * mini-program share when extra data is given. All three go through the global ShareConfig. The
 * init block installs the default view delegate there on first use. The popup menu swaps in
 * another delegate only around its own share call and then puts the default back.
 */
package com.didi.sdk.foundation.share

import androidx.fragment.app.FragmentActivity
import com.didi.onekeyshare.ShareConfig
import com.didi.onekeyshare.ShareLogicFacade
import com.didi.onekeyshare.callback.ICallback
import com.didi.onekeyshare.direct.DirectShareHelper
import com.didi.onekeyshare.entity.OneKeyShareInfo
import com.didi.onekeyshare.entity.ShareInfo
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.sdk.business.api.OmegaServiceApi
import com.didi.sdk.foundation.share.view.OneKeyShareViewDelegateImpl
import com.didi.sdk.foundation.share.view.RecyclePopupViewDelegateImpl
import org.json.JSONObject

object ShareManager {
    /**
     * This runs once, when the object is first used, so the default delegate is already set before
     * any share call below.
     */
    init {
        ShareConfig.getConfig().setViewDelegate(OneKeyShareViewDelegateImpl())
    }

    @JvmStatic
    @JvmOverloads
    fun shareToWxDirectly(
        activity: FragmentActivity,
        oneKeyShareInfo: OneKeyShareInfo,
        callback: ICallback.IPlatformShareCallback? = null
    ) {
        DirectShareHelper.share(activity, oneKeyShareInfo, callback)
    }

    @JvmStatic
    fun showSharePopupMenu(activity: FragmentActivity?, shareInfo: ShareInfo) {
        // A nullable activity is passed straight to the page-name lookup and to the share call.
        val page = OmegaServiceApi.getInstance().getPageName(activity)
        val map = HashMap<String, String>()
        map["page"] = page;
        // This replaces any extra map the caller had set on shareInfo, so afterwards it holds only
        // the page name.
        shareInfo.extra = map;
        // Use the popup view only for this menu, then restore the default view delegate
        ShareConfig.getConfig().setViewDelegate(RecyclePopupViewDelegateImpl())
        ShareLogicFacade.share(activity, shareInfo, null, null, null)
        ShareConfig.getConfig().setViewDelegate(OneKeyShareViewDelegateImpl())
    }

    @JvmStatic
    fun showWXShare(
        activity: FragmentActivity?,
        title: String?,
        content: String?,
        url: String?,
        imageUrl: String?,
        extra: JSONObject?,
        platform: SharePlatform,
        callback: ICallback.IPlatformShareCallback?
    ) {
        // Only this one platform is offered to the share call.
        val platforms = arrayListOf(platform)

        val shareInfo = ShareInfo().apply {
            this.title = title
            this.content = content
            this.url = url
            this.imageUrl = imageUrl
            this.platforms = platforms
        }

        // With extra present, three keys are always copied (optString yields a value even for a
        // missing key) and the type becomes miniApp. Without it, the type keeps the value
        // ShareInfo already had.
        if (extra != null) {
            shareInfo.extra = HashMap<String, String>().apply {
                put("appId", extra.optString("appId"))
                put("path", extra.optString("path"))
                put("miniprogramType", extra.optString("miniprogramType"))
            }
            shareInfo.type = "miniApp"
        }

        ShareLogicFacade.share(
            activity,
            shareInfo,
            null,
            callback,
            null
        )
    }
}
