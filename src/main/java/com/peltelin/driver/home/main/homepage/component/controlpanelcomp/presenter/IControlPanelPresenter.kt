/*
 * The control panel presenter's contract: listener and callback setup, broadcast receiver
 * registration, online switching, start-off and end-off results, listen-mode playback and driver
 * registration status.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

interface IControlPanelPresenter {
    fun init()
    fun setupListeners()
    fun registerBroadCastReceiver()
    fun unRegisterBroadCastReceiver()
    fun setupDefaultCallback()
    fun playListenerMode(startOffTxt: String, msg: String)
    fun dismissWaitingDialog()
    fun switchOnlineClick()
    fun doEndOffSuccess()
    fun doStartOffSuccess()
    fun setDriverRegisterStatus(isRegister: Boolean)
}
