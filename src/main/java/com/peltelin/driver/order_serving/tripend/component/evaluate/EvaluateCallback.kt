/*
 * Callbacks of the evaluation UI: a tag toggled with its new checked state, and a finished submit.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag

interface EvaluateCallback {

    interface OnEvaluateListener {
        fun onTagSelected(tag: EvaluateTag, isChecked: Boolean)
    }

    interface OnSubmitListener {
        fun onSubmitted()
    }
}
