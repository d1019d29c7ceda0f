/*
 * Acts as the home screen's bottom bar. It inflates a start button and a listen panel, then maps
 * the IControlPanelView calls onto them. Clicks on the bar itself go to OnlineStateClickListener,
 * while the start and go-offline listeners are set on the two children. The start button's label
 * follows the online state read from OnlineStateBusinessService, which is read again on onStart
 * and onResume.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeV2ControlPanelView
import com.didi.sdk.business.core.home.model.ListenAssistant
import com.peltelin.driver.R
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter.OnlineStateClickListener
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.view.IControlPanelView

class HomeControlPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener, IControlPanelView {

    private val startBtn: HomeBottomBtn
    private val listenPanel: HomeV2ControlPanelView

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_bottom_bar, this, true)

        // With FOCUS_AFTER_DESCENDANTS, the bar takes focus only when no child takes it first, so
        // showStartCarRequest can move focus onto startBtn.
        isFocusable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        setOnClickListener(this)
        startBtn = findViewById(R.id.home_bottom_start_btn)
        listenPanel = findViewById(R.id.home_v2_control_panel)
    }

    override fun onClick(v: View?) {
        OnlineStateClickListener.onClick(v)
    }

    /** The listen assistant card above the buttons. */
    fun refresh(info: ListenAssistant.AssistantInfo?) {
        listenPanel.refresh(info)
    }

    override fun showStartCarRequest() {
        startBtn.requestFocus()
    }

    override fun onOfflineState() = showOfflineState()

    override fun updateListenButton() {
        // Online shows the stop label and offline the start label; both pass icon 0 to the button.
        if (OnlineStateBusinessService.getInstance().isOnline()) showOnlineState() else showOfflineState()
    }

    override fun showOnlineState() {
        startBtn.refresh(0, context.getString(R.string.hh_home_listen_stop))
    }

    override fun showOfflineState() {
        startBtn.refresh(0, context.getString(R.string.hh_home_listen_start))
    }

    override fun setShowModeChange(show: Boolean) {
        // Looks the mode-change button up on each call instead of keeping it in a field.
        findViewById<View>(R.id.home_v2_cyborg_btn).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setOnStartOnlineListener(listener: OnClickListener) {
        startBtn.setOnClickListener(listener)
    }

    override fun setOnGoOfflineListener(listener: OnClickListener) {
        // The go-offline listener is set on the whole listen panel, not on a single view inside
        // it.
        listenPanel.setOnClickListener(listener)
    }

    override fun dismissWaitingDialog() {
    }

    override fun release() {
        // Only the start button's listener is cleared; the panel's listener and the bar's own
        // click listener stay set.
        startBtn.setOnClickListener(null)
    }

    override fun onResume() = updateListenButton()

    override fun onStart() = updateListenButton()

    override fun setDriverRegisterStatus(isRegister: Boolean) {
        // An unregistered driver gets a disabled start button.
        startBtn.isEnabled = isRegister
    }
}
