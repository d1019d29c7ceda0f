/*
 * Creates an empty FrameLayout tagged with the card's cardKey, e.g. "c1_banner"; despite the
 * nullable return type, the result is never null.
 */
package com.didi.casper.core.util

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 为卡片创建承载视图，渲染结果放入其中
 */
object CardViewFactory {

    fun createView(context: Context, card: CACasperCardModel): View? {
        return FrameLayout(context).apply { tag = card.cardKey }
    }
}
