/*
 * A relative-layout panel that inflates its own content and passes listen-assistant data on to the
 * card view inside it.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didi.sdk.business.core.home.model.ListenAssistant

class HomeV2ControlPanelView : RelativeLayout {

    private var _listenAssistantCardView: HomeV2ListenAssistantCardView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_control_n_panel, this, true)
        // The view has no parent yet during construction, so rootView is this panel itself; if the
        // id is absent, the field stays null.
        _listenAssistantCardView = rootView.findViewById(R.id.listen_assistant_card_view)
    }

    /**
     * The response is passed on as is, null included; if there is no card, the call does nothing.
     */
    fun refresh(response: ListenAssistant.AssistantInfo?) {
        _listenAssistantCardView?.refresh(response)
    }
}
