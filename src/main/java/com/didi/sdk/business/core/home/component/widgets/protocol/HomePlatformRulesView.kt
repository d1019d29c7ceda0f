/*
 * Card built in code: a single title text view in a padded, full-width LinearLayout that listens
 * to its own clicks. bindServInfo sets the title and keeps the ServInfo, whose url the click opens
 * through UrlRouter.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.UrlRouter
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 首页平台规则卡片：显示规则标题，点击打开规则页
 */
class HomePlatformRulesView(context: Context) : LinearLayout(context), View.OnClickListener {

    private val titleView = KfTextView(context)
    private var servInfo: HomePageInfo.ServInfo? = null

    init {
        // 15 dp in pixels, truncated. At density 2.625 this is 39.375, which becomes 39 px.
        val padding = (15 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(padding, padding, padding, padding)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(this)
    }

    fun bindServInfo(servInfo: HomePageInfo.ServInfo) {
        this.servInfo = servInfo
        titleView.text = servInfo.title
    }

    override fun onClick(v: View?) {
        // A click before any bind, or with a null or empty url, opens nothing.
        servInfo?.url?.takeIf { it.isNotEmpty() }?.let { UrlRouter.getInstance().open(context, it) }
    }
}
