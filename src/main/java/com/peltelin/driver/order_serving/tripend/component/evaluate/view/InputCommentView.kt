/*
 * Free comment box of the evaluation dialog: an EditText filling the width, with a hint set from
 * outside. It reports each text change to a content listener and each changed layout to a layout
 * listener.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** The free comment box of the evaluation dialog. */
class InputCommentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnContentChangeListener {
        fun onContentChanged(content: CharSequence)
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda, unlike OnContentChangeListener.
     */
    fun interface OnLayoutChangeListener {
        fun onLayoutChanged()
    }

    private val editText = EditText(context)
    /**
     * Either listener may be replaced or set to null at any time; null silences that event.
     */
    private var contentListener: OnContentChangeListener? = null
    private var layoutListener: OnLayoutChangeListener? = null

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit; a null Editable is reported as an empty string.
                contentListener?.onContentChanged(s ?: "")
            }
        })
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun setOnContentChangeListener(listener: OnContentChangeListener?) {
        contentListener = listener
    }

    fun setLayoutChangeListener(listener: OnLayoutChangeListener?) {
        layoutListener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only passes with new bounds notify, for instance when the view's height changes;
        // repeated layouts at the same size stay silent.
        if (changed) {
            layoutListener?.onLayoutChanged()
        }
    }
}
