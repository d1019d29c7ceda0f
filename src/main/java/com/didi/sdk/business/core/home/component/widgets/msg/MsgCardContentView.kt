/*
 * Shows a message card's body text in one of two layouts: a single multi-line text view, or a
 * container holding a main text and a sub text. The init block inflates the layout and looks up
 * the four views, so they are ready before any refresh. refresh is the entry point: it skips work
 * when both strings match the ones stored in _text and _subText, recolors all text views when
 * north mode is on, and then routes to refreshByText or refreshByMultiText. Each route hides the
 * other layout, so at most one layout is visible after a call.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView

class MsgCardContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_NO_LIMIT = 0
        const val MAX_TWO_LINE = 1
        private const val HIGH_LIGHT_TEXT_COLOR = "#46648C" // 蓝色高亮字体
    }


    private val contentMultiTextContainer: LinearLayout
    private val contentTextView: KfTextView
    private val contentSubTextView: KfTextView
    private val contentMultiLineTextView: KfTextView
    /**
     * Compared only against MAX_TWO_LINE, in refreshByText.
     */
    var textLineAutoAdjust: Int = 0

    /**
     * Last strings passed to refresh, kept so that a repeated call with the same values can return
     * early.
     */
    private var _text: String? = null
    private var _subText: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_msg_card_content, this@MsgCardContentView, true)
        contentMultiTextContainer = rootView.findViewById(R.id.content_multi_text_container)
        contentTextView = rootView.findViewById(R.id.content_text_view)
        contentSubTextView = rootView.findViewById(R.id.content_sub_text_view)
        contentMultiLineTextView = rootView.findViewById(R.id.content_multi_line_text_view)
    }

    fun refresh(text: String?, subText: String?) {
        // TextUtils.equals counts two nulls as equal, so a first call with both values null
        // returns here and leaves the views as inflated.
        if (TextUtils.equals(_text, text) && TextUtils.equals(_subText, subText)) {
            return
        }
        if (AppInfoService.getInstance().isNorthMode()) {
            refreshFunOrder()
        }
        _text = text
        _subText = subText
        // A non-empty sub text selects the two-view container. Otherwise the text alone goes to
        // the multi-line view.
        if (!StringUtils.isEmpty(subText)) {
            refreshByMultiText(text, subText!!)
        } else {
            refreshByText(text)
        }
    }

    /**
     * All three text views get the same color resource, so the color does not depend on which
     * layout is shown.
     */
    private fun refreshFunOrder() {
        contentTextView.setTextColor(resources.getColor(R.color.color_793F03))
        contentSubTextView.setTextColor(resources.getColor(R.color.color_793F03))
        contentMultiLineTextView.setTextColor(resources.getColor(R.color.color_793F03))
    }

    private fun refreshByText(text: String?) {
        contentMultiTextContainer.visibility = View.GONE
        if (textLineAutoAdjust == MAX_TWO_LINE) {
            contentMultiLineTextView.maxLines = Int.MAX_VALUE
        }
        if (!StringUtils.isEmpty(text)) {
            contentMultiLineTextView.text = StringUtils.highlight(text ?: "", HIGH_LIGHT_TEXT_COLOR)
            contentMultiLineTextView.visibility = View.VISIBLE
        } else {
            contentMultiLineTextView.visibility = View.GONE
        }
    }

    private fun refreshByMultiText(text: String?, subText: String) {
        contentMultiLineTextView.visibility = View.GONE
        if (!StringUtils.isEmpty(text)) {
            contentTextView.text = StringUtils.highlight(text ?: "", HIGH_LIGHT_TEXT_COLOR)
            contentTextView.visibility = View.VISIBLE
        } else {
            contentTextView.visibility = View.GONE
        }
        // Unlike the main text, the sub text is not passed through StringUtils.highlight.
        if (!StringUtils.isEmpty(subText)) {
            contentSubTextView.visibility = View.VISIBLE
            contentSubTextView.text = subText
        } else {
            contentSubTextView.visibility = View.GONE
        }
        // The container is shown even when the main text view is hidden.
        contentMultiTextContainer.visibility = View.VISIBLE
    }
}
