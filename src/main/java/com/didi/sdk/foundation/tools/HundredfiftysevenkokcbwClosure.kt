package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * Stateless callback for places that require a ViewModel handler but need no action.
 */
object HundredfiftysevenkokcbwClosure :
    (ViewModel) -> Unit {
    override fun invoke(receiver: ViewModel) {
        // Does nothing with the view model.
    }
}
