/*
 * What a control panel view must offer: the online, offline and start-car request states, the
 * listen button and mode-change toggle, click listeners for going online and offline, dialog
 * dismissal and lifecycle calls.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.view

import android.view.View

/** The home bottom control panel (go online / offline, listen mode). */
interface IControlPanelView {
    fun showStartCarRequest()
    fun onOfflineState()
    fun updateListenButton()
    fun showOnlineState()
    fun showOfflineState()
    fun setShowModeChange(show: Boolean)
    fun setOnStartOnlineListener(listener: View.OnClickListener)
    fun setOnGoOfflineListener(listener: View.OnClickListener)
    fun dismissWaitingDialog()
    fun release()
    fun onResume()
    fun onStart()
    fun setDriverRegisterStatus(isRegister: Boolean)
}
