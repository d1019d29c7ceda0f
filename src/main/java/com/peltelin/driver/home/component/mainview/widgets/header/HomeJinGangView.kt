/*
 * Draws the header's quick-entry cards. refresh takes a page url from the toggle's experiment when
 * the toggle allows, else an empty one, and passes it with the cards to a coroutine on mainScope.
 * bindData, given a url, tries a fetched Casper card, otherwise plain text entries.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.UrlRouter
import kotlinx.coroutines.launch

/**
 * The JinGang (quick entry) cards of the home header: the Casper card named by the toggle
 * `hh_driver_homepage_jingang_card_url` when it renders, else one entry per card.
 */
class HomeJinGangView(context: Context) : LinearLayout(context) {

    private val mCasperRenderManager by lazy(HomeJinGangViewMCasperRenderManagerClosure2(context))
    private val mCasperToggle by lazy(HomeJinGangViewMCasperToggleClosure2)
    private val mainScope by lazy(HomeJinGangViewMainScopeClosure2)

    fun refresh(data: List<CardInfo>?) {
        val toggle = mCasperToggle
        // A null list does nothing and keeps whatever is shown.
        data?.let {
            if (toggle != null && toggle.allow()) {
                mainScope.launch(block = HomeJinGangViewRefreshInlinedLetLambda1(toggle.experiment.getParam("url", ""), this, it))
            } else {
                mainScope.launch(block = HomeJinGangViewRefreshInlinedLetLambda2("", this, it))
            }
        }
    }

    suspend fun bindData(data: List<CardInfo>, pageUrl: String) {
        // An empty url skips the fetch. A fetch or render that yields nothing leaves cardView null
        // and falls through to the text entries.
        val card = if (pageUrl.isEmpty()) null else mCasperRenderManager.fetchCard(pageUrl)
        val cardView = card?.let { mCasperRenderManager.renderCard(it, mapOf("cards" to data)) }
        // Clearing first keeps repeated refreshes from stacking views.
        removeAllViews()
        if (cardView != null) {
            addView(cardView)
            return
        }
        // Width 0 with weight 1 splits the row evenly, so four cards get a quarter each. A card
        // without a link ignores clicks.
        data.forEach { info ->
            addView(TextView(context).apply {
                text = info.title
                setOnClickListener { info.linkUrl?.let { UrlRouter.getInstance().openUrl(context, it) } }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
