package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 首页标题栏
 */
class HomeV2TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** EventBus event: show (or hide) the home title. */
    class ShowTitleEvent(val show: Boolean)
}
