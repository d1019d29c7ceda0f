package com.didi.sdk.foundation.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.foundation.push.hundredfiftyseventvcoeg.PushMessageCenterImpl

/**
 * What the vendor (third-party) push needs of the app: its business type and config, the login state, and the
 * pages a clicked message opens.
 */
object ThirdPartyPush {

    val bizType: Int = PushConstants.FLAVOR_ID

    val config = PushMessageCenterImpl()

    fun addLoginStateListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) =
        DriverInfoService.addLoginStateChangedListener(listener)

    fun removeLoginStateListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) =
        DriverInfoService.removeLoginStateChangedListener(listener)

    fun log(tag: String, msg: String) = PushLog.info(tag, msg)

    fun getCurrentActivity(): Activity? = ContextProviderService.currentActivity

    fun getScheme(): String = PageJumpService.scheme

    /** Opens the web page [url] in the app's web container. */
    fun openWebPage(context: Context, url: String) {
        context.startActivity(createIntent(context).setData(Uri.parse(getScheme() + "://web?url=" + Uri.encode(url))))
    }

    /** Opens the in-app page link [url]. */
    fun openPage(url: String) = PageJumpService.jump(Uri.parse(url))

    /** An intent that opens a link in the app, also from outside an activity. */
    fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun getContext(): Context = ContextProviderService.appContext
}
