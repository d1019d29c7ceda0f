/*
 * Drives the home page control panel view from the driver's online state. init hooks up the online
 * button's click, adds an online-state listener and registers a local broadcast receiver, then
 * shows online or offline from the current status. Clicks pass a fast-click guard and a toggle log
 * before switching the online state. The service's start/end callbacks and the broadcasts then
 * update the view. Most paths use mView!!, so a view must be attached before init and before any
 * broadcast or callback arrives.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ListenModeConfig
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.base.RawActivity
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.view.IControlPanelView
import com.peltelin.driver.util.ClickUtil
import com.peltelin.driver.util.DebugLog
import com.peltelin.driver.util.helper.ActivityHelper

class ControlPanelPresenter(context: Context?) : IPresenter<IControlPanelView>(context), IControlPanelPresenter {

    companion object {
        const val ACTION_START_CAR_REQUEST = "ACTION_START_CAR_REQUEST"
        const val ACTION_MODE_SET_BUTTON_STATE_CHANGE = "ACTION_MODE_SET_BUTTON_STATE_CHANGE"
        /**
         * Extra key for the mode-change action. A value of 1 shows the mode change and any other
         * value hides it; if the extra is missing, it defaults to 1.
         */
        const val ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA = "ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA"
    }

    private var mIsRegister: Boolean = true
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Actions outside this when, or an intent with no action, are silently ignored.
            intent?.action?.let {
                when (it) {
                    ACTION_START_CAR_REQUEST -> mView!!.showStartCarRequest()
                    "action_link_state_offline" -> mView!!.onOfflineState()
                    "action_link_state_online" -> {
                        mView!!.updateListenButton()
                        // The listen button is refreshed for every online broadcast. The online
                        // state is only shown when the service also reports online.
                        if (OnlineStateBusinessService.getInstance().isOnline()) {
                            mView!!.showOnlineState()
                        }
                    }
                    "action_update_listen_btn_txt" -> mView!!.updateListenButton()
                    ACTION_MODE_SET_BUTTON_STATE_CHANGE -> {
                        // For example, an extra of 0 gives setShowModeChange(false), while an
                        // absent extra gives 1 and so true.
                        val data = intent.getIntExtra(ACTION_MODE_SET_BUTTON_STATE_CHANGE_DATA, 1)
                        mView!!.setShowModeChange(data == 1)
                    }
                }
            }
        }
    }

    /**
     * The listener and receiver are registered before the initial state is drawn, so changes that
     * arrive afterwards reach the view.
     */
    override fun init() {
        setupListeners()
        setupDefaultCallback()
        registerBroadCastReceiver()
        if (OnlineStateBusinessService.getInstance().isOnline()) {
            mView!!.showOnlineState()
        } else {
            mView!!.showOfflineState()
        }
    }

    override fun setupListeners() {
        mView!!.setOnStartOnlineListener(mStartOnlineClickListener)
        mView!!.setOnGoOfflineListener(mGoOfflineClickLitener)
    }

    override fun registerBroadCastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_START_CAR_REQUEST)
        intentFilter.addAction("action_link_state_online")
        intentFilter.addAction("action_link_state_offline")
        intentFilter.addAction("action_update_listen_btn_txt")
        intentFilter.addAction(ACTION_MODE_SET_BUTTON_STATE_CHANGE)
        // A LocalBroadcastManager receiver only gets intents sent in-process through the same
        // manager on globalContext.
        LocalBroadcastManager.getInstance(globalContext).registerReceiver(mReceiver, intentFilter)
    }

    override fun unRegisterBroadCastReceiver() {
        // The exception is printed, not rethrown, so onDestroyView still goes on to remove the
        // listener and release the view.
        try {
            LocalBroadcastManager.getInstance(globalContext).unregisterReceiver(mReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setupDefaultCallback() {
        OnlineStateBusinessService.getInstance().addOnlineStateListener(mCarListener)
    }

    override fun playListenerMode(startOffTxt: String, msg: String) {
        startOffTxt.let {
            // Speaks startOffTxt through the TTS service, with 0 as the second argument.
            TTService.getInstance().speak(startOffTxt, 0)
        }
    }

    override fun dismissWaitingDialog() {
        ActivityHelper.checkActivity(RawActivity.currentActivity() as Activity)
    }

    override fun onStop() {

    }

    override fun switchOnlineClick() {
        OnlineStateBusinessService.getInstance().switchOnlineState()
    }

    override fun doEndOffSuccess() {
        mView!!.showOfflineState()
    }

    override fun doStartOffSuccess() {
        mView!!.dismissWaitingDialog()
        // The listen button is only refreshed when the listen mode config is enabled.
        if (ListenModeConfig.Companion.getInstance().isEnabled()) {
            mView!!.updateListenButton()
        }
    }

    override fun onDestroyView() {
        unRegisterBroadCastReceiver()
        OnlineStateBusinessService.getInstance().unregisterListener(mCarListener)
        mView!!.release()
    }

    override fun onResume() {
        // Unlike most methods here, these lifecycle forwards and setDriverRegisterStatus tolerate
        // a missing view.
        if (mView != null) {
            mView!!.onResume()
        }
    }

    override fun onStart() {
        if (mView != null) {
            mView!!.onStart()
        }
    }

    override fun setDriverRegisterStatus(isRegister: Boolean) {
        // The flag is stored before the view check, so it is kept even when no view is attached.
        mIsRegister = isRegister
        if (mView != null) {
            mView!!.setDriverRegisterStatus(isRegister)
        }
    }

    private val mStartOnlineClickListener = View.OnClickListener {
        // A rapid second tap returns early and never switches the state.
        if (ClickUtil.isFastClick()) {
            return@OnClickListener
        }
        // The toggle result is only logged; switchOnlineClick runs whether it is allowed or not.
        val toggle = Apollo.getToggle(mTestApollo)
        if (toggle.allow()) {
            DebugLog.print(
                """
            命中开关
            params_0参数的内容为${toggle.experiment.getParam("params_0", "")}
            """.trimIndent()
            )
            Log.i("apollo", "allow")
        } else {
            Log.i("apollo", "not allow")
        }
        switchOnlineClick()
    }

    /**
     * This is declared after the click listener but only read when a click happens, by which time
     * it is initialized.
     */
    private val mTestApollo = "xyg_test_toggle"
    private val mGoOfflineClickLitener = View.OnClickListener { }

    private val mCarListener = object : OnlineStateBusinessServiceProvider.OnlineStateListener {
        // success and rpc are not checked, so a failed start runs the same path. Location
        // permission is only requested when a top activity exists.
        override fun onStartOff(success: Boolean, rpc: Bundle?) {
            doStartOffSuccess()
            ContextProviderService.getInstance().getTopFragmentActivity()?.let {
                PermissionTracker.getInstance().requestPermission(it, LocationPermission.get().getOnStartOff(), null)
            }
            LogService.getInstance().log("ControlPanelPresenter doStartOffSuccess")
        }

        // As with onStartOff, the view moves to offline no matter what success reports.
        override fun onEndOff(success: Boolean, rpc: Bundle?) {
            doEndOffSuccess()
            LogService.getInstance().log(
                "ControlPanelPresenter doEndOffSuccess"
            )
        }
    }
}
