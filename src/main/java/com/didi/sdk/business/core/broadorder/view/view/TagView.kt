package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * A tag of a broadcast order's tag row: the app's tag view ([com.peltelin.driver.ui.tag.TagView]) bound to an [ITag].
 */
class TagView(context: Context) : FrameLayout(context) {

    private val tagView = com.peltelin.driver.ui.tag.TagView(context).also { addView(it, LayoutParams(WRAP_CONTENT, WRAP_CONTENT)) }

    fun bind(tag: ITag) = tagView.update(tag)
}
