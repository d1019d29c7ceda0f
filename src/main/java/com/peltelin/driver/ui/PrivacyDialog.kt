/*
 * Builds a dialog from its layout and puts the app name into the title string. It binds two link
 * rows and two buttons. Each click is forwarded through a null-safe call to a listener set after
 * construction, so a click before its listener is set does nothing.
 */
package com.peltelin.driver.ui

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.view.dialog.KfDialog
import com.peltelin.driver.R
import com.peltelin.driver.app.ProtocolUrls

/**
 * Asks the driver to agree to the service protocol and the privacy policy, with a link to each.
 */
class PrivacyDialog(activity: Activity) : Dialog(activity) {

    private var linkListener: PrivacyLinkListener? = null
    private var buttonListener: KfDialog.OnButtonClickListener? = null

    init {
        setContentView(R.layout.hh_main_dialog_privacy)
        // The back key cannot cancel it, so the dialog closes only through whatever the button
        // listener does.
        setCancelable(false)
        findViewById<TextView>(R.id.privacy_title).text =
            activity.getString(R.string.hh_main_driver_privacy_agree_title, AppInfoService.getInstance().appName)
        bindLink(R.id.privacy_link_service, R.string.hh_main_login_customer_service_protocol_lint,
            ProtocolUrls.getCustomerServiceProtocolUrl())
        bindLink(R.id.privacy_link_policy, R.string.hh_main_login_privacy_policy_protocol_lint,
            ProtocolUrls.getPrivacyPolicyUrl())
        findViewById<TextView>(R.id.privacy_agree).setOnClickListener { buttonListener?.onPositiveClick() }
        findViewById<TextView>(R.id.privacy_disagree).setOnClickListener { buttonListener?.onNegativeClick() }
    }

    /**
     * The title is read once, so the text shown and the title passed to onLinkClick are the same
     * string. The url is the value ProtocolUrls returned when the dialog was built.
     */
    private fun bindLink(viewId: Int, titleId: Int, url: String) {
        val title = context.getString(titleId)
        findViewById<TextView>(viewId).apply {
            text = title
            setOnClickListener { linkListener?.onLinkClick(title, url) }
        }
    }

    /**
     * Can be set before or after showing. A later call replaces the earlier listener.
     */
    fun setLinkListener(listener: PrivacyLinkListener) {
        linkListener = listener
    }

    /**
     * The agree button calls onPositiveClick and the disagree button calls onNegativeClick.
     */
    fun setButtonListener(listener: KfDialog.OnButtonClickListener) {
        buttonListener = listener
    }
}
