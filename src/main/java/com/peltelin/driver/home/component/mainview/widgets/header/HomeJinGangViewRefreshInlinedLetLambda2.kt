/*
 * Holds a URL, view and card list until a coroutine runs the binding.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中将数据绑定到视图
 */
internal class HomeJinGangViewRefreshInlinedLetLambda2(
    private val pageUrl: String,
    private val view: HomeJinGangView,
    private val data: List<CardInfo>
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver is ignored, and the view is bound with the captured list and URL on the
     * launching dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        view.bindData(data, pageUrl)
    }
}
