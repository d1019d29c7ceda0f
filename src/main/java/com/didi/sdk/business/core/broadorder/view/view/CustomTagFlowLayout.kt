/*
 * Extends TagFlowLayout and installs, at construction, an adapter that creates a TagView for each
 * item and binds its tag to it. It also overrides keyboard cluster search so that it always
 * returns this layout.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        adapter = object : ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            override fun onBind(itemView: View, tag: ITag) {
                // A view that is not a TagView is skipped rather than cast, so binding never
                // throws on a different view type.
                if (itemView is TagView) {
                    itemView.bind(tag)
                }
            }
        }
    }

    // Keeps keyboard cluster navigation on this layout itself.
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }

}
