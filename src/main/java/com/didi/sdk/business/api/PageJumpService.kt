package com.didi.sdk.business.api

import android.content.Intent
import android.net.Uri

/**
 * The app's schemes, and jumps to in-app pages by scheme.
 */
object PageJumpService {

    @JvmStatic
    fun getInstance(): PageJumpService = this

    private const val MAIN_SCHEME = "peltelindriver"
    private const val BACKUP_SCHEME = "kfdriver"
    private const val ROUTER_SCHEME = "peltelinrouter"

    val scheme: String get() = MAIN_SCHEME

    fun getMainScheme(): String = MAIN_SCHEME

    fun getBackupScheme(): String = BACKUP_SCHEME

    fun getAppScheme(): String = MAIN_SCHEME

    fun getRouterScheme(): String = ROUTER_SCHEME

    /** The in-app link of the page at [path], e.g. "permis_settings". */
    fun getPagePath(path: String): String = "$MAIN_SCHEME://$path"

    /** Opens [uri] in the app. */
    fun jump(uri: Uri) {
        val context = ContextProviderService.appContext
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Opens an applet link in the app. */
    fun jumpToApplets(url: String?) {
        url?.let { jump(Uri.parse(it)) }
    }
}
