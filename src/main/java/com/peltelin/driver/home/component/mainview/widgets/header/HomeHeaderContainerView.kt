/*
 * A vertical, full-width wrapper around one HomeJinGangView. bind refreshes it from the whole
 * header, and bindPartial from a payload map.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.widget.LinearLayout
import com.peltelin.driver.home.model.HomePageInfo

/** The header item of the home list: holds the JinGang cards. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val jinGangView = HomeJinGangView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(jinGangView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(headerInfo: HomePageInfo.HeaderInfo) {
        jinGangView.refresh(headerInfo.jinGangCards)
    }

    /**
     * The cast checks only that the value is a List, not its elements. A missing key or a value of
     * another type leaves the cards as they are.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        (payloads[KEY_JIN_GANG] as? List<CardInfo>)?.let { jinGangView.refresh(it) }
    }

    companion object {
        const val KEY_JIN_GANG = "jingang"
    }
}
